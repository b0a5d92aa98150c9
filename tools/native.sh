#!/usr/bin/env bash
# Builds the C stand-ins of stubs/native/<name>/*.c into <buildDir>/native/lib<name>.so (JNI),
# the directory that surefire puts on java.library.path.
# Usage: native.sh <basedir> <buildDir>
set -euo pipefail
BASE=$1; OUT=$2/native
mkdir -p "$OUT"
[ -d "$BASE/stubs/native" ] || exit 0
JH=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
for d in "$BASE"/stubs/native/*/; do
  [ -d "$d" ] || continue
  name=$(basename "$d")
  gcc -shared -fPIC -O1 -I"$JH/include" -I"$JH/include/linux" -o "$OUT/lib$name.so" "$d"*.c
done
