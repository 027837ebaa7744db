set -e
npm ci
mvn -q dependency:copy-dependencies
d=target/dependency c=node_modules/@capacitor/android/capacitor/src/main p=com.getcapacitor.android
for a in $d/*.aar; do
  n=target/${a##*/}
  unzip -qo $a -d $n
  unzip -qo $n/classes.jar -d target/classes
  [ ! -d $n/res ] || aapt2 compile --dir $n/res -o $n.zip
  p=$p:$(sed -n 's/.*package="\([^"]*\).*/\1/p' $n/AndroidManifest.xml)
done
aapt2 compile --dir $c/res -o target/c.zip
aapt2 link -o target/app.apk -I $d/android-all-*.jar --manifest src/main/AndroidManifest.xml --auto-add-overlay \
  --extra-packages $p -A src/main/assets -A $c/assets -R target/*.zip --java target/gen
javac -d target/classes -cp "$d/*:target/classes" $(find $c/java target/gen -name '*.java' ! -path '*raldevo*')
mvn -ntp test -Dmaven.compiler.source=17 -Dmaven.compiler.target=17
