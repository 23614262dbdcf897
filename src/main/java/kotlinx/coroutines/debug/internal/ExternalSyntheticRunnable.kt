package kotlinx.coroutines.debug.internal

import androidx.camera.core.processing.DefaultSurfaceProcessor
import androidx.compose.ui.platform.AndroidComposeView

// Shared Runnable that dispatches to one of several lambda bodies selected by classId.
class ExternalSyntheticRunnable(@JvmField val classId: Int) : Runnable {
	/**
	 * classId is fixed at construction, so each instance always runs the same body.
	 */
	override fun run() {
		// Any classId other than 0 or 1, negative included, runs the AndroidComposeView.Companion
		// body.
		when (classId) {
			0 -> DebugProbesImpl.`$r8$lambda$cWPlRfhgQwMP38JoCrKRaPn9_lU`()
			1 -> DefaultSurfaceProcessor.`$r8$lambda$ANLaIumFQJQeIE57kUIaBZXulMs`()
			else -> AndroidComposeView.Companion.`$r8$lambda$EvlM9GvGkDLdswyUOh_9jHyuV2U`()
		}
	}
}
