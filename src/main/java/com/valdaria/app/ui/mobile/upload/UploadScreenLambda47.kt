/*
 * Turns the UploadViewModel into a no-argument action. Each instance stores the view model and a
 * classId, and invoking it runs whichever of twenty-one bodies that classId selects, passing only
 * the view model.
 */
package com.valdaria.app.ui.mobile.upload

/**
 * Implements () -> Unit directly, so instances can be passed wherever a parameterless Unit
 * callback is expected.
 */
class UploadScreenLambda47(val viewModel: UploadViewModel, val classId: Int) : () -> Unit {
    override fun invoke() {
        // Returning the when result compiles only because every branch yields Unit. A body that
        // returned another type would not fit this signature.
        return when (this.classId) {
            0 -> `$r8$lambda$hpxHbqVZEv5TODBerb7xySp6s6E`(this.viewModel)
            1 -> `$r8$lambda$Yat_7LLB3DVp_n4cuuUuxTrAHPE`(this.viewModel)
            2 -> `$r8$lambda$GO0jOvrpcZQU05K4HS2vB2wY_MA`(this.viewModel)
            3 -> `$r8$lambda$6gx_R5Ny6Bx8pdSTsj6qgCk2HD0`(this.viewModel)
            4 -> `$r8$lambda$sTulz0qasPJQKAZetMDL_zd10tI`(this.viewModel)
            5 -> `$r8$lambda$ukyvgX8iLsd8y8nI2Qbyi6i0jrw`(this.viewModel)
            6 -> `$r8$lambda$DwC0nGUk1tkY1UQvGMLEWlTD1F8`(this.viewModel)
            7 -> `$r8$lambda$nKrhK1xr_dRlKfKtoDqkocJHAhM`(this.viewModel)
            8 -> `$r8$lambda$jTtDPPOOZ_2AmJSvk4zITLJlzZM`(this.viewModel)
            9 -> `$r8$lambda$dmrPwATvhT6Fjdzs6XoGk57yZ5c`(this.viewModel)
            10 -> `$r8$lambda$hmjQRoNCQ9lDjmwkM3p0sX0WD0o`(this.viewModel)
            11 -> `$r8$lambda$Jh0ahSsbHkdi5WGlqY9wmFHsBTM`(this.viewModel)
            12 -> `$r8$lambda$0BbjV_jchTdlSDbtLb0Jy_Pcg9Y`(this.viewModel)
            13 -> `$r8$lambda$xgKp9MOoP39GDxR_ZCiw9YP3lXg`(this.viewModel)
            14 -> `$r8$lambda$_FDD_3wuSFgPJ0a5TXuYLPjGA4A`(this.viewModel)
            15 -> `$r8$lambda$lwdyuZT2m4WcwFJw_HWYYgLjIyU`(this.viewModel)
            16 -> `$r8$lambda$YlpZIfhsW99G7rpwLDkRdw_pV60`(this.viewModel)
            17 -> `$r8$lambda$c_56K4HDON7I_Z0j_8bgKkeR5sc`(this.viewModel)
            18 -> `$r8$lambda$_JgKp8vztR0XvgTKQe01D8jUe2s`(this.viewModel)
            // Any classId other than 0 to 19, such as 20 or -1, reaches the else body below rather
            // than failing.
            19 -> `$r8$lambda$Cq_AwTrligG2tVrauKYSaWyeGDg`(this.viewModel)
            else -> `$r8$lambda$DUSyt3FpYMPFBwqQqVvt1AujgrY`(this.viewModel)
        }
    }
}
