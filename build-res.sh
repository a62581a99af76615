#!/usr/bin/env bash
# Unpacks the AARs Maven copied, puts their classes where compile and tests see them,
# and runs Debian's aapt once for the resource APK and every R class.
set -euo pipefail
T=target
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"
args=()
pkgs="com.smaato.sdk.richmedia"
for a in "$T"/aars/*.aar; do
  d="$T/aar/$(basename "$a" .aar)"
  mkdir -p "$d"
  unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes" -x 'META-INF/*'
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
    args+=(-S "$d/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    pkgs="$pkgs:$p"
  fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res -S stubs/res "${args[@]}" \
  -I "$FW" -F "$T/resources.ap_" -J "$T/generated-sources/r" --extra-packages "$pkgs"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$(pwd)/$T/resources.ap_
android_custom_package=taltelin.mpress
P
