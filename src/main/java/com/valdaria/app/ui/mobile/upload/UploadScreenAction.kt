/*
 * Zero-argument action that returns whatever uploadScreenDefaultAction returns.
 */
package com.valdaria.app.ui.mobile.upload

class UploadScreenAction : Function0<Any?> {
    override operator fun invoke(): Any? = uploadScreenDefaultAction()
}
