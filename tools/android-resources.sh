#!/usr/bin/env bash
# Plain-Maven Android prep (no Android SDK, no Gradle), run by exec-maven-plugin in generate-sources,
# after dependency:copy-dependencies has put every AAR of the build into target/aar/. It
#   1. unpacks each AAR and its classes.jar into target/classes (javac and surefire both see them);
#   2. compiles the app's and the libraries' res/ with aapt2 and links them into
#      target/app-resources.apk, writing com.fenrazo.weibo.R and one R per library package into
#      target/generated-sources/aapt (src/main/res/values/public.xml pins the ids the code uses as numbers),
#      and compiles those R classes into target/classes (the first commit's R.java, R$id.java and
#      R$drawable.java stay in src/main/java, out of the build: this R replaces them);
#   3. writes com/android/tools/test_config.properties, where Robolectric finds the apk.
# Needs: aapt2 and framework-res.apk (apt-get install aapt android-framework-res), unzip or jar.
# Usage: android-resources.sh <basedir> <build-dir> <app-package>
set -euo pipefail
base=$1 out=$2 pkg=$3
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
aars=$out/aar gen=$out/generated-sources/aapt classes=$out/classes apk=$out/app-resources.apk

command -v aapt2 >/dev/null && [ -f "$framework" ] ||
  { echo "aapt2 or $framework missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
extract() {  # extract <zip> <dir>
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else mkdir -p "$2" && (cd "$2" && jar xf "$1"); fi
}

mkdir -p "$classes"
overlays=() pkgs=()
for aar in "$aars"/*.aar; do
  d=${aar%.aar}
  if [ ! -d "$d" ] || [ "$aar" -nt "$d" ]; then
    rm -rf "$d" "$d.flata"
    extract "$aar" "$d"
    if [ -f "$d/classes.jar" ]; then extract "$d/classes.jar" "$classes"; fi
    if [ -n "$(find "$d/res" -type f 2>/dev/null | head -n1)" ]; then
      aapt2 compile --dir "$d/res" -o "$d.flata"
    fi
  fi
  if [ -f "$d.flata" ]; then overlays+=(-R "$d.flata"); fi
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)")
  fi
done

aapt2 compile --dir "$base/src/main/res" -o "$out/app-res.flata"
assets=(); if [ -d "$base/src/main/assets" ]; then assets=(-A "$base/src/main/assets"); fi
rm -rf "$gen"; mkdir -p "$gen"
# libraries first, the app last: with overlay (-R) semantics the last definition wins
aapt2 link -o "$apk" -I "$framework" --manifest "$base/src/main/AndroidManifest.xml" \
  "${overlays[@]}" -R "$out/app-res.flata" --auto-add-overlay \
  "${assets[@]}" --java "$gen" --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
find "$gen" -name R.java > "$out/r-sources.txt"
javac -nowarn --release 17 -encoding UTF-8 -d "$classes" @"$out/r-sources.txt"

mkdir -p "$out/test-classes/com/android/tools"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$apk
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=$pkg
PROPS
