set -eu; shopt -s nullglob; cd "$1"; T=target; FW=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aapt $T/generated-sources/r $T/db-res; mkdir -p $T/aapt $T/generated-sources/r $T/classes $T/db-res/raw; S=(-S src/main/res -S $T/db-res); P=()
# the bundled database is made from its readable SQL
sqlite3 $T/db-res/raw/cesdfooty < src/main/db/cesdfooty.sql
for a in $T/aars/*.aar; do d=$T/aapt/$(basename "$a" .aar); unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do unzip -qo "$j" -d $T/classes; done
  [ -s "$d/R.txt" ] && P+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  [ -d "$d/res" ] || continue; r=$d/res; S+=(-S "$r"); v=$r/values/values.xml
  if [ -f "$v" ] && grep -q '<macro ' "$v"; then
    sed -n 's|.*<macro name="\([^"]*\)">\([^<]*\)</macro>.*|s#@macro/\1\\b#\2#g|p' "$v" > "$d.sed"
    grep -rl '@macro/' "$r" | xargs -r sed -i -f "$d.sed"; sed -i 's|<macro name="[^"]*">[^<]*</macro>||g' "$v"; fi
  for v in "$r"/values*/*.xml; do sed -i -e 's|<id name=\("[^"]*"\)/>|<item type="id" name=\1/>|g' \
    -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' -e 's|<attr name="android:lStar"/>||g' \
    -e 's|<dimen name="\([^"]*\)">\([^<]*%\)</dimen>|<item name="\1" type="dimen">\2</item>|g' "$v"; done
  grep -rl '"@id/' "$r" | xargs -r sed -i 's|"@id/|"@+id/|g'; done
aapt package -f -m --auto-add-overlay --max-res-version 29 -M src/main/AndroidManifest.xml -I $FW "${S[@]}" \
  $([ -d src/main/assets ] && echo -A src/main/assets) -J $T/generated-sources/r -F $T/res.apk \
  --extra-packages "$(IFS=:; echo "${P[*]}")"
find $T/generated-sources/r -name R.java | xargs sed -i 's/^\(\s*\)public static final int ColorStateListItem_lStar = \([0-9]*\);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/'
