#!/usr/bin/env bash
# Run by Maven in generate-sources (see pom.xml):
#  1. unpacks each served AAR from target/aars: its classes.jar into target/classes, its res/ into
#     target/aar-res (values files rewritten for Debian's aapt v1, folders qualified v30 and up left out);
#  2. links into target/sources (the build's source folder) every file of src/main/java that pom.xml's
#     exclude list keeps in, so that the Kotlin compiler and javac see the same files;
#  3. runs aapt: R for com.welrovan.oreo, com.torrovex.launcher and each AAR's package, and
#     target/resources.ap_, the resource apk that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "android.sh: aapt is missing (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "android.sh: $FRAMEWORK is missing (apt-get install android-framework-res)" >&2; exit 1; }
mkdir -p "$T/classes" "$T/aar-res" "$T/generated-sources/r"
packages="com.torrovex.launcher"
resdirs=()
stamp="$T/aar-res/.stamp"
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  out="$T/aar-res/$name"
  if [ ! -f "$out/.done" ] || [ "$aar" -nt "$out/.done" ]; then
    rm -rf "$out"; mkdir -p "$out/x"
    unzip -q -o "$aar" -d "$out/x"
    [ -f "$out/x/classes.jar" ] && unzip -q -o "$out/x/classes.jar" -d "$T/classes" -x 'META-INF/*' || [ $? -eq 11 ]
    # Kotlin finds an AAR's top-level functions (such as lifecycleScope) through its .kotlin_module file.
    [ -f "$out/x/classes.jar" ] && unzip -q -o "$out/x/classes.jar" 'META-INF/*.kotlin_module' -d "$T/classes" || [ $? -eq 11 ]
    for j in "$out"/x/libs/*.jar; do [ -f "$j" ] && { unzip -q -o "$j" -d "$T/classes" -x 'META-INF/*' || [ $? -eq 11 ]; }; done
    if [ -d "$out/x/res" ]; then
      mkdir -p "$out/res"
      for d in "$out"/x/res/*/; do
        [ -d "$d" ] || continue
        q=$(basename "$d")
        # API 30 and newer folders name framework resources that API 29's framework-res lacks
        if [[ "$q" =~ -v([0-9]+)$ ]] && [ "${BASH_REMATCH[1]}" -ge 30 ]; then continue; fi
        cp -r "$d" "$out/res/$q"
      done
      python3 build/aar_res.py "$out/res"
    fi
    sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/x/AndroidManifest.xml" | head -n 1 > "$out/package"
    touch "$out/.done"
  fi
  [ -d "$out/res" ] && resdirs+=(-S "$out/res")
  p=$(cat "$out/package")
  [ -n "$p" ] && packages="$packages:$p"
done
# Kotlin sees the files javac compiles: all of src/main/java but the exclude list
rm -rf "$T/sources"; mkdir -p "$T/sources"
sed -n '/EXCLUDES BEGIN/,/EXCLUDES END/s#.*<exclude>\(.*\)</exclude>.*#\1#p' pom.xml > "$T/excludes.txt"
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##') > "$T/all-sources.txt"
awk 'NR==FNR { p=$0; gsub(/[.$+()^|]/, "\\\\&", p); gsub(/\*\*\/?/, "\001", p); gsub(/\*/, "[^/]*", p); gsub(/\001/, ".*", p); pats[++n]="^" p "$"; next }
     { for (i=1;i<=n;i++) if ($0 ~ pats[i]) next; print }' "$T/excludes.txt" "$T/all-sources.txt" > "$T/kept-sources.txt"
while IFS= read -r f; do
  mkdir -p "$T/sources/$(dirname "$f")"
  ln -s "$PWD/src/main/java/$f" "$T/sources/$f"
done < "$T/kept-sources.txt"

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -J "$T/generated-sources/r" -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" \
  --extra-packages "$packages" -I "$FRAMEWORK" -F "$T/resources.ap_" \
  $( [ -d src/main/assets ] && echo -A src/main/assets )
# aapt v1 knows no android:lStar (API 31), yet androidx.core reads ColorStateListItem_android_lStar
# from its R (any AppCompat button or dialog): each R gets that name at the index of the own lStar.
find "$T/generated-sources/r" -name R.java -exec sed -i -E \
  's/^( *)public static final int ColorStateListItem_lStar = ([0-9]+);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/' {} +
