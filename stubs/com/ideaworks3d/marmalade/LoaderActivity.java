// Stand-in for the game engine's loader activity: a plain activity, as no game runs here.
package com.ideaworks3d.marmalade;

import android.app.Activity;

public class LoaderActivity extends Activity {
}
