#!/usr/bin/env bash
# Called by Maven (generate-sources) after maven-dependency-plugin copied every AAR to target/aar.
# R is made for the app package com.melladex.naming, for pro.video.com.naming (whose files import
# that R too) and for every AAR package; src/main/assets goes into the resource package.
# 1. unpacks each AAR; its classes.jar (and libs/*.jar) go into target/classes, so javac and surefire see them
# 2. patches the AARs' res for Debian's aapt (v1, framework API 29)
# 3. links app res + all AAR res into target/resources.ap_ and writes R.java for the app and each AAR
#    package into target/generated-sources/r (added as a source root by build-helper-maven-plugin)
# Needs: apt-get install -y aapt android-framework-res
set -euo pipefail
cd "$(dirname "$0")"
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

rm -rf $T/aar-x $T/aar-ids $T/generated-sources/r
mkdir -p $T/aar-x $T/classes $T/generated-sources/r
res=() pkgs=(pro.video.com.naming) assets=()
if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi
for aar in $T/aar/*.aar; do
  d=$T/aar-x/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d $T/classes; fi
  done
  if [ -d "$d/res" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done

# aapt v1 rejects <id name=".."/> (lifecycle 2.3+, savedstate 1.1+), a format on a redeclared
# android: attr (constraintlayout 2.x) and a fraction in <dimen> (material 1.5+)
find $T/aar-x -path '*/res/values*' -name '*.xml' -exec sed -i -E \
  -e 's/<id name=/<item type="id" name=/g' \
  -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
  -e 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#' {} +
# res for API 30+ may name framework resources that API 29's framework-res.apk lacks (material 1.5+);
# at run time (sdk 35) the unqualified resources are used instead
find $T/aar-x/*/res -maxdepth 1 -type d -regextype egrep -regex '.*-v(3[0-9]|[4-9][0-9]).*' -exec rm -rf {} +

# aapt v1 takes @id/x in a layout only once some file it read before declared @+id/x: declare all up front
mkdir -p $T/aar-ids/values
{ echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_.]+' --include='*.xml' $T/aar-x/*/res | sort -u | sed -E 's#@\+id/(.*)#<item type="id" name="\1"/>#'
  echo '</resources>'; } > $T/aar-ids/values/ids.xml

aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -S $T/aar-ids \
  "${assets[@]}" -I $FRAMEWORK -F $T/resources.ap_ -J $T/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
