package app.tuner.ui

import java.io.IOException

/**
 * Runs the commands, one a line, in a root shell and hands the callback whether it exited with 0
 * and what it printed.
 */
class RootCommandRunnable(
    private val commands: Array<String>,
    private val callback: RootCommandCallback
) : Runnable {
    override fun run() {
        try {
            val process = ProcessBuilder("su").redirectErrorStream(true).start()
            process.outputStream.bufferedWriter().use { writer ->
                commands.forEach { writer.write(it + "\n") }
                writer.write("exit\n")
            }
            val output = process.inputStream.bufferedReader().readText()
            callback.onResult(process.waitFor() == 0, output)
        } catch (e: IOException) {
            callback.onResult(false, e.toString())
        }
    }
}
