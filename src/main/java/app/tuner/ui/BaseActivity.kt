/*
 * An empty open base for screens to extend, adding nothing to AppCompatActivity.
 */
package app.tuner.ui

import androidx.appcompat.app.AppCompatActivity

open class BaseActivity : AppCompatActivity()
