package activity;

import miuix.appcompat.app.AppCompatActivity;

/** The base of the sound-recognition settings screens. */
public class BaseActivity extends AppCompatActivity {
}
