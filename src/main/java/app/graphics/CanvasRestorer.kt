package app.graphics

import android.graphics.Canvas

object CanvasRestorer {
    /** Restores [canvas] to [saveCount]; [start] and [end] are not used. */
    @JvmStatic
    fun restore(start: Int, canvas: Canvas, saveCount: Int, end: Int) {
        // Pops every save made after saveCount was obtained, not just one.
        canvas.restoreToCount(saveCount)
    }
}
