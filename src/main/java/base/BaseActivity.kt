package base

import androidx.appcompat.app.AppCompatActivity

/** Base of the app's own activities. */
open class BaseActivity : AppCompatActivity()
