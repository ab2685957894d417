// Stand-in for Flutter's embedding activity: a plain Activity that hosts no engine.
package embedding;

import android.app.Activity;

public class HostActivity extends Activity {}
