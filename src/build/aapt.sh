#!/bin/bash
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin copied the AARs to target/aar/.
# Needs Debian's packages aapt and android-framework-res, and unzip.
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/generated-sources/r"

res=(-S src/main/res)   # the app's res comes first and wins; each AAR's res is added after it
declare -A aar_pkg=()
for aar in "$T"/aar/*.aar; do
  d="${aar%.aar}"
  rm -rf "$d"
  unzip -qo "$aar" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' -d "$d" 2>/dev/null || true
  # the AAR's classes go to target/classes, so they are on the compile and the test class path
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d "$T/classes" 2>/dev/null
  done
  if [ -d "$d/res" ]; then
    # newer AARs (lifecycle 2.3, savedstate 1.1, ...) write <id name=.../>, which this aapt does not know
    { grep -rlZ '<id name=' "$d/res" || true; } | xargs -0 -r sed -i 's|<id name=|<item type="id" name=|g'
    res+=(-S "$d/res")
    aar_pkg[$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)]=1
  fi
done
rm -f "$T"/aar/*.aar   # copy-dependencies copies them again next time: no AAR of an older dependency set stays

# AARs ship no R classes: make one for each AAR package whose code reads its R (found in the class files)
extra=()
for p in $(grep -raohE '[A-Za-z0-9_/]+/R\$' "$T/classes" --include='*.class' | sed 's|/R\$$||; s|/|.|g' | sort -u); do
  [ -n "${aar_pkg[$p]:-}" ] && extra+=("$p")
done

assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
echo "aapt: R classes for com.lanvara.stpapp and ${extra[*]}"
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  "${res[@]}" "${assets[@]}" \
  --extra-packages "$(IFS=:; echo "${extra[*]}")" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
