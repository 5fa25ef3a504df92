#!/usr/bin/env bash
# Install step: Maven resolves the AARs but never puts them on a class path. Copy them (with their
# transitive AARs), unpack each, fix what aapt v1 rejects in their resources, and merge every
# classes.jar into libs/aars.jar (the "aars" profile of pom.xml puts it on the class path). As Android's
# build does with Jetifier on, a library outside AndroidX that still names the old support library
# (android.support.*: Facebook, Auth0, ...) gets AndroidX's names instead.
set -euo pipefail
cd "$(dirname "$0")/.."
rm -rf libs && mkdir -p libs/aar-files libs/aar libs/merge
mvn -q -B dependency:copy-dependencies -DincludeTypes=aar -DoutputDirectory=libs/aar-files
: > libs/aar-res.txt; : > libs/aar-packages.txt
mvn -q -B -f build-tools/jetifier/pom.xml dependency:build-classpath -Dmdep.outputFile="$PWD/libs/jetifier-cp.txt"
jetify() { java -cp "$(cat libs/jetifier-cp.txt)" build-tools/jetifier/Jetify.java "$1" "$1.x" 2>/dev/null && mv "$1.x" "$1"; }
for f in libs/aar-files/*.aar; do
  n=$(basename "$f" .aar); d=libs/aar/$n
  mkdir -p "$d" && (cd "$d" && unzip -q -o "../../../$f")
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ] && ! grep -q 'package="androidx\.' "$d/AndroidManifest.xml" \
        && [ "$(unzip -p "$j" | grep -ac 'android/support/')" != 0 ]; then jetify "$j"; fi
  done
  [ -f "$d/classes.jar" ] && (cd libs/merge && unzip -q -o "../../$d/classes.jar" -x 'META-INF/*')
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && (cd libs/merge && unzip -q -o "../../$j" -x 'META-INF/*'); done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    echo "$PWD/$d/res" >> libs/aar-res.txt
    [ -f "$d/R.txt" ] && [ -s "$d/R.txt" ] && \
      sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1 >> libs/aar-packages.txt
  fi
done
python3 build-tools/fix-aar-res.py libs/aar
(cd libs/merge && jar cf ../aars.jar .) && rm -rf libs/merge
echo "aars: $(ls libs/aar-files | wc -l) AARs merged into libs/aars.jar"
