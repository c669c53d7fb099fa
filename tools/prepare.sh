#!/usr/bin/env bash
# Build step run by Maven at generate-sources: unpacks the AARs that maven-dependency-plugin copied
# into target/aar, puts their classes on the class paths and compiles all resources with Debian's
# aapt into target/resources.ap_ and the R classes (target/generated-sources/aapt).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
U=$T/aar/unpacked
rm -rf "$U" "$T/generated-sources/aapt" "$T/generated-res"
mkdir -p "$U" "$T/classes" "$T/test-classes" "$T/generated-sources/aapt" "$T/generated-res/values"

resdirs=()
packages=()
for aar in "$T"/aar/all/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$U/$name
    unzip -q -o "$aar" -d "$dir"
    # Runtime AARs go to the main classes, test-only ones (Robolectric's androidx.test) to the tests.
    dest=$T/test-classes
    [ -f "$T/aar/main/$name.aar" ] && dest=$T/classes
    # expandablerecyclerview is relocated to androidx by the antrun step.
    if [[ $name != expandablerecyclerview-* ]]; then
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest" -x 'META-INF/*'
        done
    fi
    [ "$dest" = "$T/test-classes" ] && continue
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        # aapt 1 fix-ups: <id name=".."/> items and format= on re-declared android: attrs.
        find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
            -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
            -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
            -e 's#<attr format="[^"]*"\s+(name="android:[^"]*")#<attr \1#g' {} +
        resdirs+=(-S "$dir/res")
    fi
    pkg=$(sed -n -E 's/.*package="([^"]*)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
done

# Every @+id of all resource folders, declared up front (library layouts refer forward to ids).
{
    echo '<?xml version="1.0" encoding="utf-8"?>'
    echo '<resources>'
    grep -rhoE '@\+id/[A-Za-z0-9_]+' src/main/res "$U"/*/res 2>/dev/null | sed 's#@+id/##' | sort -u |
        sed 's#.*#    <item type="id" name="&"/>#'
    echo '</resources>'
} > "$T/generated-res/values/ids.xml"

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml \
    -S src/main/res "${resdirs[@]}" -S "$T/generated-res" \
    -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$T/generated-sources/aapt" \
    --custom-package com.allelia.stpetersknanaya \
    --extra-packages "$extra" \
    -F "$T/resources.ap_"
