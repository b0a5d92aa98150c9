#!/usr/bin/env bash
# Android resources for a Maven build. Called by exec-maven-plugin in generate-sources.
#  - unzips every AAR that maven-dependency-plugin copied to <buildDir>/aar-files
#    into <buildDir>/aar/<name>/, and its classes.jar + libs/*.jar into <buildDir>/classes
#  - runs aapt: R.java for the app, each library package and each extra app package,
#    plus the binary resource apk that Robolectric loads
#  - writes com/android/tools/test_config.properties for Robolectric
# Usage: aapt.sh <basedir> <buildDir> <extra app packages, ':'-separated, may be empty>
set -euo pipefail
BASE=$1; OUT=$2; EXTRA_APP=${3:-}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
for tool in aapt unzip; do
  command -v $tool >/dev/null || { echo "$tool missing: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

mkdir -p "$OUT/aar" "$OUT/classes"
res_args=(); pkgs=()
for f in "$OUT"/aar-files/*.aar; do
  d=$OUT/aar/$(basename "$f" .aar)
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -qo "$f" -d "$d"
  fi
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$OUT/classes"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$OUT/classes"; done
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res_args+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  [ -n "$p" ] && pkgs+=("$p")
done
extra=$(printf '%s\n' "${pkgs[@]}" ${EXTRA_APP//:/ } | sort -u | paste -sd: -)

GEN=$OUT/generated-sources/r
rm -rf "$GEN"; mkdir -p "$GEN" "$OUT/test-classes/com/android/tools"
assets=(); [ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")
# -S order = priority: the app's res first, then the libraries'
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${res_args[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" \
  --extra-packages "$extra" \
  -J "$GEN" \
  -F "$OUT/resources.ap_"

app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -n1)
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=$app_pkg
PROPS
