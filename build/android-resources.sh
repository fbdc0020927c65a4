#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aars, runs Debian's aapt over the
# app's res and every AAR's res (R for the app and for each library package, and the resource apk),
# puts the AARs' classes on the class paths (target/classes, target/test-classes) and writes the
# test_config.properties that Robolectric reads for the binary resources.
set -euo pipefail
cd "$(dirname "$0")/.."
base=$PWD
t=$base/target
framework=/usr/share/android-framework-res/framework-res.apk
[ -f "$framework" ] || { echo "missing $framework: apt-get install aapt android-framework-res unzip" >&2; exit 1; }

# Unzips a jar's classes into a folder (unzip says 11 when the jar has no META-INF to leave out).
classes_into() { unzip -q -o "$1" -d "$2" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]; }

rm -rf "$t/aar-unpacked" "$t/merged-assets" "$t/generated-sources/r"
mkdir -p "$t/aar-unpacked" "$t/merged-assets" "$t/generated-sources/r" "$t/classes" "$t/test-classes"
[ -d src/main/assets ] && cp -r src/main/assets/. "$t/merged-assets/"

res_args=(-S src/main/res)
packages=()
for aar in "$t"/aars/main/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$t/aar-unpacked/$name
  unzip -q -o "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then classes_into "$dir/classes.jar" "$t/classes"; fi
  for lib in "$dir"/libs/*.jar; do [ -f "$lib" ] && classes_into "$lib" "$t/classes"; done
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
  [ -d "$dir/assets" ] && cp -r "$dir/assets/." "$t/merged-assets/"
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
for aar in "$t"/aars/test/*.aar; do
  [ -f "$aar" ] || continue
  dir=$t/aar-unpacked/test-$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && classes_into "$dir/classes.jar" "$t/test-classes"
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -I "$framework" \
  "${res_args[@]}" -A "$t/merged-assets" \
  -J "$t/generated-sources/r" -F "$t/resources.ap_" \
  --extra-packages "$extra"

mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$t/merged-assets
android_resource_apk=$t/resources.ap_
android_custom_package=selvaren.com.arrangers
PROPS
