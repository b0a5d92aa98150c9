#!/usr/bin/env bash
# Builds <buildDir>/staged-src: symlinks to the files of src/main/java that sources.list selects.
# sources.list: one path per line, relative to src/main/java; a directory takes its whole tree;
# a line starting with '-' removes files again; '#' starts a comment.
# Usage: stage-sources.sh <basedir> <buildDir>
set -euo pipefail
BASE=$1; OUT=$2; SRC=$BASE/src/main/java; LIST=$BASE/sources.list; DEST=$OUT/staged-src
rm -rf "$DEST"; mkdir -p "$DEST"
sel() { (cd "$SRC" && find "$1" -type f \( -name '*.java' -o -name '*.kt' \)); }
inc=$(mktemp); exc=$(mktemp); trap 'rm -f "$inc" "$exc"' EXIT
while IFS= read -r line || [ -n "$line" ]; do
  line=${line%%#*}; line=$(echo "$line" | xargs)    # strip comment and blanks
  [ -z "$line" ] && continue
  if [ "${line:0:1}" = "-" ]; then sel "${line:1}" >> "$exc"; else sel "$line" >> "$inc"; fi
done < "$LIST"
n=0
for f in $(sort -u "$inc" | grep -vxF -f "$exc" || true); do
  mkdir -p "$DEST/$(dirname "$f")"; ln -s "$SRC/$f" "$DEST/$f"; n=$((n+1))
done
echo "staged $n source files from $LIST"
