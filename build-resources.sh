#!/usr/bin/env bash
# Run by Maven in generate-sources. Unpacks the AARs that Maven copied into target/aar (classes
# into target/classes, test-scope ones into target/test-classes), links the app's resources with
# theirs through Debian's aapt2 into target/resources.ap_ and R, and points Robolectric at both.
set -eu
cd "$(dirname "$0")"
t=$PWD/target
rm -rf "$t/aapt" "$t/generated-sources/r"
mkdir -p "$t/aapt" "$t/generated-sources/r" "$t/classes" "$t/test-classes/com/android/tools"
libraries=()
for scope in main test; do
    out=$t/classes
    [ "$scope" = main ] || out=$t/test-classes
    for aar in "$t/aar/$scope"/*.aar; do
        [ -e "$aar" ] || continue
        d=$t/aapt/$(basename "$aar" .aar)
        unzip -qo "$aar" -d "$d"
        for jar in "$d"/classes.jar "$d"/libs/*.jar; do
            if [ -e "$jar" ]; then unzip -qo "$jar" -d "$out"; fi
        done
        if [ "$scope" = main ] && [ -d "$d/res" ]; then
            aapt2 compile --dir "$d/res" -o "$d/res.zip"
            libraries+=(-R "$d/res.zip")
        fi
        if [ "$scope" = main ] && [ -s "$d/R.txt" ]; then
            libraries+=(--extra-packages "$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
        fi
    done
done

# ViewIds.java holds view ids under the numbers that R.id must keep.
sed -n 's/.*public static final int \([A-Za-z0-9_]*\) = \([0-9]*\);/\1 \2/p' src/main/java/com/dornemex/copyshare/ViewIds.java |
    while read -r name id; do printf 'com.dornemex.copyshare:id/%s = 0x%08x\n' "$name" "$id"; done > "$t/aapt/stable-ids.txt"

aapt2 compile --dir src/main/res -o "$t/aapt/app.zip"
aapt2 link -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml \
    --auto-add-overlay "${libraries[@]}" -R "$t/aapt/app.zip" --stable-ids "$t/aapt/stable-ids.txt" \
    --java "$t/generated-sources/r" -o "$t/resources.ap_"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.dornemex.copyshare
EOF
