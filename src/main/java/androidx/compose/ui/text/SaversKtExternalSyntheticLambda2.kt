/*
 * Routes a one-argument call to one of thirty targets, chosen by the id given at construction.
 * Twenty-eight targets live in SaversKt and two in Savers_androidKt. Every branch passes the
 * argument through uncast, so invoke itself never checks the value's type or nullness; any such
 * check happens in the target.
 */
package androidx.compose.ui.text

// Shared one-argument lambda; the class id selects which target is invoked.
public class `SaversKt$$ExternalSyntheticLambda2`(@JvmField public val `$r8$classId`: Int) : (Any?) -> Any? {
    /**
     * The parameter and every branch take Any?, so a wrong id still runs and hands the same value
     * to a different target. Keeping each id paired with its intended target is the only thing
     * that selects the right one.
     */
    public override operator fun invoke(value: Any?): Any? {
        // Ids 0 to 27 map one to one onto SaversKt targets. Id 28 and every id outside 0 to 28 go
        // to Savers_androidKt; for example, 29 and -1 both reach the else target.
        return when (`$r8$classId`) {
            0 -> SaversKt.`$r8$lambda$WCDbPWUfYlM_G_BXQf0__zfyuQk`(value)
            1 -> SaversKt.`$r8$lambda$yI6xeP9AiNKLsbi32uilsQfpkWw`(value)
            2 -> SaversKt.`$r8$lambda$QfUiXtMpXU224_baYaZElvG94B0`(value)
            3 -> SaversKt.`$r8$lambda$PMivn5oimovBbi0pVgQdMPrOmms`(value)
            4 -> SaversKt.`$r8$lambda$uOuXWzkcWK0_FYFfgKa7x_mdauU`(value)
            5 -> SaversKt.`$r8$lambda$GsCmDfirlHbuCPSoy0s3XtooD24`(value)
            6 -> SaversKt.`$r8$lambda$ZAOVipOHbM4PifGbUR7_Pt0iDfw`(value)
            7 -> SaversKt.`$r8$lambda$8eW4gCH7wj99pe_ivDYNvYKauDA`(value)
            8 -> SaversKt.`$r8$lambda$srbP4n1z_ahpfrQoOR4II4zdDhc`(value)
            9 -> SaversKt.`$r8$lambda$WBzsjsNaJctVWpIRvh48YadKA_0`(value)
            10 -> SaversKt.`$r8$lambda$vutp54oh3TM1_3Uuqt3Q743DXDw`(value)
            11 -> SaversKt.`$r8$lambda$2fbYAoOOcVqhXQP2NIm5pmOCD5w`(value)
            12 -> SaversKt.`$r8$lambda$4s7OvXv48SHY8g9QXR7tgugpjF8`(value)
            13 -> SaversKt.`$r8$lambda$jGN0R5SNiP8MH4lSXA9ZBKzYFds`(value)
            14 -> SaversKt.`$r8$lambda$kIVDkQ_wEEMlQwSm85jJjcEOGjQ`(value)
            15 -> SaversKt.`$r8$lambda$CphJZjn4aa4D_M3rWaRD6rIb0ZA`(value)
            16 -> SaversKt.`$r8$lambda$BrU_QsMwwYwXZpxeGMzJwacS2iE`(value)
            17 -> SaversKt.`$r8$lambda$6p7U4OWYA8jlHo6PgwNWEvZb01M`(value)
            18 -> SaversKt.`$r8$lambda$yEku4rOwAcdsRfbBJxAM5k6KqXA`(value)
            19 -> SaversKt.`$r8$lambda$NjQSGOn0iGNliZ0cff_ssVeRheo`(value)
            20 -> SaversKt.`$r8$lambda$RJbG_4C2S98J8i_E95gjzDKYRqY`(value)
            21 -> SaversKt.`$r8$lambda$bAUvFru7SWhBG96DD9tfaAOGcw4`(value)
            22 -> SaversKt.`$r8$lambda$OOkdeQ9pjT2CdETJtOZbk6L2F6U`(value)
            23 -> SaversKt.`$r8$lambda$QqG_JismyO2DmJMNRZwVNbID48o`(value)
            24 -> SaversKt.`$r8$lambda$0tFk_XN0c4UQsJxVxyejUo1BomY`(value)
            25 -> SaversKt.`$r8$lambda$MIXJNQk31iTH3EUA989p04P9Wo8`(value)
            26 -> SaversKt.`$r8$lambda$vH3Umyw8kzGzWCmToKtSEXgfvpI`(value)
            27 -> SaversKt.`$r8$lambda$l8xCa__l9GxweJoXP4OJ7CgbYjs`(value)
            // Only the holder changes here. The value is handed over exactly as in the SaversKt
            // branches above, with no cast.
            28 -> Savers_androidKt.`$r8$lambda$QsNujTwn7QIro1CV8S_kWMdKpa4`(value)
            else -> Savers_androidKt.`$r8$lambda$G9A6QGvIEjVI1lyj11PLCxf2JSU`(value)
        }
    }
}
