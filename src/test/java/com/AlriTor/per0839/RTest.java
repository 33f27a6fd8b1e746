/*
 * Builds the app's resources with aapt2 and checks that each public field in R's nested classes
 * holds the ID aapt2 emits for that type and name.
 */
package com.AlriTor.per0839;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.nio.file.*;
import org.junit.Test;

public class RTest {

  @Test
  public void linksUnderRIds() throws Exception {
    String link = "aapt2 compile --dir src/main/res -o target/res.zip && aapt2 link"
        + " -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml"
        + " --emit-ids target/ids.txt -o target/per0839.apk target/res.zip";
    // A nonzero exit fails here; inheritIO shows aapt2's output.
    assertEquals(0, new ProcessBuilder("sh", "-c", link).inheritIO().start().waitFor());
    // R field names use underscores where resource names have dots.
    String ids = Files.readString(Path.of("target/ids.txt")).replace('.', '_');
    for (Class<?> type : R.class.getClasses()) {
      for (Field f : type.getFields()) {
        // Integer.toHexString gives lowercase hex without leading zeros.
        String line = type.getSimpleName() + "/" + f.getName() + " = 0x" + Integer.toHexString(f.getInt(null));
        assertTrue(line, ids.contains(line));
      }
    }
  }
}
