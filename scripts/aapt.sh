#!/bin/bash
# Unpacks the AARs that Maven resolved (their lists come from maven-dependency-plugin) onto the
# class paths, then makes R.java and the resource APK with Debian's aapt, and points Robolectric
# at them.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/aars $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
IFS=: read -r -a runtime < $T/aars-runtime.txt || true
IFS=: read -r -a alltest < $T/aars-test.txt || true
res=(-S src/main/res)
pkgs=()
for aar in "${alltest[@]}"; do
    dir=$T/aars/$(basename "$aar" .aar)
    out=$T/test-classes
    for r in "${runtime[@]}"; do [ "$r" = "$aar" ] && out=$T/classes; done
    if [ ! -d "$dir" ]; then
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
        done
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res+=(-S "$dir/res"); fi
    if [ -s "$dir/R.txt" ]; then
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
    -F $T/resources.ap_ --extra-packages "$extra"
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=pl.weldevo.newnotepad
EOF
