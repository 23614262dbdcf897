/*
 * Routes a no-argument call to one of thirty static targets across window embedding, window info
 * tracking, image loading, Compose image helpers, network fetching, drawable painting and the main
 * activity. The caller picks the target once, through the integer given to the constructor. invoke
 * then matches that integer and returns whatever the target returns, typed as Any?, so the caller
 * must cast it. An instance holds no other state, so it always reaches the same target.
 */
package coil3.disk

import androidx.window.embedding.SafeActivityEmbeddingComponentProvider
import androidx.window.layout.WindowInfoTracker
import coil3.ImageLoader
import coil3.RealImageLoaderKt
import coil3.compose.LocalAsyncImageModelEqualityDelegateKt
import coil3.compose.LocalAsyncImagePreviewHandlerKt
import coil3.decode.BlackholeDecoder
import coil3.network.NetworkFetcher
import coil3.network.okhttp.OkHttpNetworkFetcher
import coil3.util.ServiceLoaderComponentRegistry
import com.google.accompanist.drawablepainter.DrawablePainterKt
import com.valdaria.app.MainActivity

// Shared zero-argument lambda; classId selects which body to run.
public class `UtilsKt$$ExternalSyntheticLambda0`(@JvmField public val classId: Int) :
    Function0<Any?> {
  /**
   * The match is exact: ids 0 through 28 each have their own branch, and every other value,
   * negatives included, falls to the last branch. For example, classId 29 and classId -1 both call
   * the MainActivity target, so a mistyped id does not throw.
   */
  public override fun invoke(): Any? = when (classId) {
    0 -> UtilsKt.`$r8$lambda$4QhXLtszi88U5QXCXk_a4I0syjQ`()
    // Ids 1 to 8 all reach the embedding component provider, each calling a different target
    // there.
    1 -> SafeActivityEmbeddingComponentProvider.`$r8$lambda$IJXxFr4GaJQmKVabmjB6EQPaVqU`()
    2 -> SafeActivityEmbeddingComponentProvider.`$r8$lambda$QlVffp_OYIzDYu2KeJEEoel5Thk`()
    3 -> SafeActivityEmbeddingComponentProvider.`$r8$lambda$x_EhDx7NLODEc8IyNdkzowRg5cA`()
    4 -> SafeActivityEmbeddingComponentProvider.`$r8$lambda$Y7CXtr9E69WIogo8BI5B3mxRXus`()
    5 -> SafeActivityEmbeddingComponentProvider.`$r8$lambda$5S7a1iW0rCmr3mn54_bTArkisEM`()
    6 -> SafeActivityEmbeddingComponentProvider.`$r8$lambda$N75R7jg4C07C1hXuPBzWxR4GB34`()
    7 -> SafeActivityEmbeddingComponentProvider.`$r8$lambda$i_8GeoJ40gJvkSul0dVGTqdSqnU`()
    8 -> SafeActivityEmbeddingComponentProvider.`$r8$lambda$ojbaezeEMuLI5hhIPvwsWi0onMI`()
    9 -> WindowInfoTracker.Companion.`$r8$lambda$5V4rFnoyxkpiyrVnEC_6hgcI_Mc`()
    10 -> ImageLoader.Builder.`$r8$lambda$vGjja16SmQ5zzZ7ASSAYuT3ZbTY`()
    11 -> ImageLoader.Builder.`$r8$lambda$MGO0irA__7QKthBo2Bi6bGehgPg`()
    12 -> RealImageLoaderKt.`$r8$lambda$cEwQTzbA1qsw_wppO_RsTZUcvnY`()
    13 -> RealImageLoaderKt.`$r8$lambda$d__5ZvXbUps7cuKLb28Rugzpxu0`()
    14 -> LocalAsyncImageModelEqualityDelegateKt.`$r8$lambda$VRknrw8yX__MCykBuYBHq2_U2_E`()
    15 -> LocalAsyncImagePreviewHandlerKt.`$r8$lambda$l3QpXK9P2hQiHG7eY46__pR1dZU`()
    16 -> BlackholeDecoder.Factory.`$r8$lambda$ytEzJ2RGVMPaQsK8I1EVyBmHznI`()
    // Ids 17 to 20 go to the network fetcher factory and ids 21 to 25 to the OkHttp fetcher. These
    // numbers must stay in step with every place that creates instances with them.
    17 -> NetworkFetcher.Factory.`$r8$lambda$vMPCKOlDO5HaJYb_JAn_4Ay1gSI`()
    18 -> NetworkFetcher.Factory.`$r8$lambda$cszjLS2lwLODEwutXAK7egofyaY`()
    19 -> NetworkFetcher.Factory.`$r8$lambda$FNajmD22G6E4q4iGHkUlzjw8IbY`()
    20 -> NetworkFetcher.Factory.`$r8$lambda$nh0Ov3KUCmLPT8pJHa_p_HjnuU4`()
    21 -> OkHttpNetworkFetcher.`$r8$lambda$OErbyFWnyF62FgArSo8Hm69duIM`()
    22 -> OkHttpNetworkFetcher.`$r8$lambda$_Z81nTYwJAiM9v6O6nq65E44J5Q`()
    23 -> OkHttpNetworkFetcher.`$r8$lambda$30hOvToTBQw_6dxUl1EgDenm8yY`()
    24 -> OkHttpNetworkFetcher.`$r8$lambda$_SRcTy86tfg9z6Q8LCarYjYbEEI`()
    25 -> OkHttpNetworkFetcher.`$r8$lambda$fNHtAdBrlgzymHZqEq__tepvJGA`()
    26 -> ServiceLoaderComponentRegistry.`$r8$lambda$rCNNmXdWcAQ1pDqLHEKqVpwkpK0`()
    27 -> ServiceLoaderComponentRegistry.`$r8$lambda$pXyiAwaUQzxpRfR3V2HK_dqwf8M`()
    28 -> DrawablePainterKt.`$r8$lambda$yLESU98YiBGNTY8t0ymgaePT1C0`()
    else -> MainActivity.`$r8$lambda$QJDAa2b94w_m7MqPB2BIhlH0QJ4`()
  }
}
