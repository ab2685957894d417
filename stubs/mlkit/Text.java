// Stand-in for ML Kit's recognized text.
package mlkit;

public final class Text {
  private final String text;

  public Text(String text) {
    this.text = text;
  }

  public String getText() {
    return text;
  }
}
