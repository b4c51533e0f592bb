#!/bin/sh
# Links the resources at R.java's ids into target/app.apk, then runs the tests.
set -e
mvn -q test-compile
m=~/.m2/repository
awk '/class [a-z]+ \{/{t=$5} / int /{sub(/;/,"");printf "com.sellerex.books23082:%s/%s = 0x%x\n",t,$4,$6}' src/main/java/com/sellerex/books23082/R.java >target/ids
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -I $m/org/robolectric/android-all/*/*.jar --manifest src/main/AndroidManifest.xml -A src/main/assets --stable-ids target/ids -o target/app.apk target/res.zip
cd target && jar xf $m/androidx/test/monitor/1.8.0/monitor-1.8.0.aar classes.jar
cd test-classes && jar xf ../classes.jar && cd ../..
mvn test
