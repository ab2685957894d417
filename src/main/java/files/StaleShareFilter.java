/*
 * Used as the FileFilter for File.listFiles: the match against kept goes through File.equals,
 * which compares paths, so kept must be given in the same path form as the listed files.
 */
package files;

import java.io.File;
import java.io.FileFilter;

// Takes the shared ticket files other than the one kept.
public final class StaleShareFilter implements FileFilter {
  public final File kept;

  public StaleShareFilter(File kept) {
    this.kept = kept;
  }

  @Override
  public boolean accept(File file) {
    return !file.equals(kept) && file.getName().startsWith("ticket-compartido-");
  }
}
