package com.valdaria.app.ui.tv.detail

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Composable lambdas hoisted into singletons; each body is in the matching ...Content function.
@Suppress("UNCHECKED_CAST")
object ComposableSingletonsTvDetailScreenKt {
    /**
     * Each value is built once, when this object is first used, and then shared. Callers therefore
     * get the same lambda instance on every recomposition, and that stable identity lets Compose
     * see the argument as unchanged and skip work. The first argument to composableLambdaInstance
     * is the key of the lambda's group in the composition. Changing a key makes the runtime treat
     * the content as a new group, so state remembered inside it is dropped.
     */
    val lambda1003557521: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(-1003557521, false) { scope: LazyItemScope, composer: Composer, changed: Int ->
        lambda1003557521Content(scope, composer, changed)
    } as Function3<LazyItemScope, Composer, Int, Unit>
    /**
     * In this BoxScope-and-Boolean form, the scope and the Boolean go to the Content function
     * unchanged. The Int is the caller's change bitmask. It has to be forwarded as received,
     * because the body uses it to decide what it may skip. Recomputing or zeroing it would alter
     * that skipping.
     */
    val lambda1631863466: Function4<BoxScope, Boolean, Composer, Int, Unit> = composableLambdaInstance(-1631863466, false) { scope: BoxScope, selected: Boolean, composer: Composer, changed: Int ->
        lambda1631863466Content(scope, selected, composer, changed)
    } as Function4<BoxScope, Boolean, Composer, Int, Unit>
    val lambda962265203: Function4<BoxScope, Boolean, Composer, Int, Unit> = composableLambdaInstance(-962265203, false) { scope: BoxScope, selected: Boolean, composer: Composer, changed: Int ->
        lambda962265203Content(scope, selected, composer, changed)
    } as Function4<BoxScope, Boolean, Composer, Int, Unit>
    val lambda701730305: Function4<BoxScope, Boolean, Composer, Int, Unit> = composableLambdaInstance(-701730305, false) { scope: BoxScope, selected: Boolean, composer: Composer, changed: Int ->
        lambda701730305Content(scope, selected, composer, changed)
    } as Function4<BoxScope, Boolean, Composer, Int, Unit>
    val lambda1462893962: Function4<BoxScope, Boolean, Composer, Int, Unit> = composableLambdaInstance(-1462893962, false) { scope: BoxScope, selected: Boolean, composer: Composer, changed: Int ->
        lambda1462893962Content(scope, selected, composer, changed)
    } as Function4<BoxScope, Boolean, Composer, Int, Unit>
    val lambda1392634274: Function4<BoxScope, Boolean, Composer, Int, Unit> = composableLambdaInstance(-1392634274, false) { scope: BoxScope, selected: Boolean, composer: Composer, changed: Int ->
        lambda1392634274Content(scope, selected, composer, changed)
    } as Function4<BoxScope, Boolean, Composer, Int, Unit>
    /**
     * The key's sign does not follow a fixed rule: here it is positive and equals the number in
     * the name. Read each key from its own call rather than deriving it from the name.
     */
    val lambda1437258672: Function4<BoxScope, Boolean, Composer, Int, Unit> = composableLambdaInstance(1437258672, false) { scope: BoxScope, selected: Boolean, composer: Composer, changed: Int ->
        lambda1437258672Content(scope, selected, composer, changed)
    } as Function4<BoxScope, Boolean, Composer, Int, Unit>
    val lambda727156139: Function4<BoxScope, Boolean, Composer, Int, Unit> = composableLambdaInstance(-727156139, false) { scope: BoxScope, selected: Boolean, composer: Composer, changed: Int ->
        lambda727156139Content(scope, selected, composer, changed)
    } as Function4<BoxScope, Boolean, Composer, Int, Unit>
    val lambda2021975619: Function4<BoxScope, Boolean, Composer, Int, Unit> = composableLambdaInstance(2021975619, false) { scope: BoxScope, selected: Boolean, composer: Composer, changed: Int ->
        lambda2021975619Content(scope, selected, composer, changed)
    } as Function4<BoxScope, Boolean, Composer, Int, Unit>
    val lambda443888132: Function4<BoxScope, Boolean, Composer, Int, Unit> = composableLambdaInstance(-443888132, false) { scope: BoxScope, selected: Boolean, composer: Composer, changed: Int ->
        lambda443888132Content(scope, selected, composer, changed)
    } as Function4<BoxScope, Boolean, Composer, Int, Unit>
    val lambda340035172: Function4<BoxScope, Boolean, Composer, Int, Unit> = composableLambdaInstance(340035172, false) { scope: BoxScope, selected: Boolean, composer: Composer, changed: Int ->
        lambda340035172Content(scope, selected, composer, changed)
    } as Function4<BoxScope, Boolean, Composer, Int, Unit>
    val lambda1597463618: Function4<BoxScope, Boolean, Composer, Int, Unit> = composableLambdaInstance(-1597463618, false) { scope: BoxScope, selected: Boolean, composer: Composer, changed: Int ->
        lambda1597463618Content(scope, selected, composer, changed)
    } as Function4<BoxScope, Boolean, Composer, Int, Unit>
    val lambda1810243595: Function4<BoxScope, Boolean, Composer, Int, Unit> = composableLambdaInstance(-1810243595, false) { scope: BoxScope, selected: Boolean, composer: Composer, changed: Int ->
        lambda1810243595Content(scope, selected, composer, changed)
    } as Function4<BoxScope, Boolean, Composer, Int, Unit>
    val lambda1369186817: Function4<BoxScope, Boolean, Composer, Int, Unit> = composableLambdaInstance(-1369186817, false) { scope: BoxScope, selected: Boolean, composer: Composer, changed: Int ->
        lambda1369186817Content(scope, selected, composer, changed)
    } as Function4<BoxScope, Boolean, Composer, Int, Unit>
    val lambda548252231: Function4<BoxScope, Boolean, Composer, Int, Unit> = composableLambdaInstance(-548252231, false) { scope: BoxScope, selected: Boolean, composer: Composer, changed: Int ->
        lambda548252231Content(scope, selected, composer, changed)
    } as Function4<BoxScope, Boolean, Composer, Int, Unit>
    val lambda432702583: Function4<BoxScope, Boolean, Composer, Int, Unit> = composableLambdaInstance(432702583, false) { scope: BoxScope, selected: Boolean, composer: Composer, changed: Int ->
        lambda432702583Content(scope, selected, composer, changed)
    } as Function4<BoxScope, Boolean, Composer, Int, Unit>
    /**
     * This is the receiver-less form: only the composer and change mask are passed. It fits slots
     * declared as plain composable content with no scope and no extra argument. Passing it where a
     * BoxScope-and-Boolean slot is expected is not rejected at compile time, because of the
     * unchecked cast.
     */
    val lambda1725921066: Function2<Composer, Int, Unit> = composableLambdaInstance(-1725921066, false) { composer: Composer, changed: Int ->
        lambda1725921066Content(composer, changed)
    } as Function2<Composer, Int, Unit>
    val lambda240066469: Function2<Composer, Int, Unit> = composableLambdaInstance(240066469, false) { composer: Composer, changed: Int ->
        lambda240066469Content(composer, changed)
    } as Function2<Composer, Int, Unit>
    val lambda1381978618: Function4<BoxScope, Boolean, Composer, Int, Unit> = composableLambdaInstance(1381978618, false) { scope: BoxScope, selected: Boolean, composer: Composer, changed: Int ->
        lambda1381978618Content(scope, selected, composer, changed)
    } as Function4<BoxScope, Boolean, Composer, Int, Unit>
    val lambda1932033864: Function4<BoxScope, Boolean, Composer, Int, Unit> = composableLambdaInstance(-1932033864, false) { scope: BoxScope, selected: Boolean, composer: Composer, changed: Int ->
        lambda1932033864Content(scope, selected, composer, changed)
    } as Function4<BoxScope, Boolean, Composer, Int, Unit>
    val lambda204309783: Function2<Composer, Int, Unit> = composableLambdaInstance(204309783, false) { composer: Composer, changed: Int ->
        lambda204309783Content(composer, changed)
    } as Function2<Composer, Int, Unit>
    val lambda982757829: Function4<BoxScope, Boolean, Composer, Int, Unit> = composableLambdaInstance(-982757829, false) { scope: BoxScope, selected: Boolean, composer: Composer, changed: Int ->
        lambda982757829Content(scope, selected, composer, changed)
    } as Function4<BoxScope, Boolean, Composer, Int, Unit>
    val lambda2134540632: Function2<Composer, Int, Unit> = composableLambdaInstance(2134540632, false) { composer: Composer, changed: Int ->
        lambda2134540632Content(composer, changed)
    } as Function2<Composer, Int, Unit>
    val lambda512967422: Function4<BoxScope, Boolean, Composer, Int, Unit> = composableLambdaInstance(512967422, false) { scope: BoxScope, selected: Boolean, composer: Composer, changed: Int ->
        lambda512967422Content(scope, selected, composer, changed)
    } as Function4<BoxScope, Boolean, Composer, Int, Unit>
    val lambda664701413: Function2<Composer, Int, Unit> = composableLambdaInstance(-664701413, false) { composer: Composer, changed: Int ->
        lambda664701413Content(composer, changed)
    } as Function2<Composer, Int, Unit>
    val lambda659449547: Function2<Composer, Int, Unit> = composableLambdaInstance(-659449547, false) { composer: Composer, changed: Int ->
        lambda659449547Content(composer, changed)
    } as Function2<Composer, Int, Unit>
    val lambda1771936840: Function4<BoxScope, Boolean, Composer, Int, Unit> = composableLambdaInstance(-1771936840, false) { scope: BoxScope, selected: Boolean, composer: Composer, changed: Int ->
        lambda1771936840Content(scope, selected, composer, changed)
    } as Function4<BoxScope, Boolean, Composer, Int, Unit>
    val lambda30206777: Function2<Composer, Int, Unit> = composableLambdaInstance(30206777, false) { composer: Composer, changed: Int ->
        lambda30206777Content(composer, changed)
    } as Function2<Composer, Int, Unit>
    val lambda1297521170: Function2<Composer, Int, Unit> = composableLambdaInstance(-1297521170, false) { composer: Composer, changed: Int ->
        lambda1297521170Content(composer, changed)
    } as Function2<Composer, Int, Unit>
    val lambda1285757525: Function4<BoxScope, Boolean, Composer, Int, Unit> = composableLambdaInstance(1285757525, false) { scope: BoxScope, selected: Boolean, composer: Composer, changed: Int ->
        lambda1285757525Content(scope, selected, composer, changed)
    } as Function4<BoxScope, Boolean, Composer, Int, Unit>
    val lambda186534153: Function4<BoxScope, Boolean, Composer, Int, Unit> = composableLambdaInstance(-186534153, false) { scope: BoxScope, selected: Boolean, composer: Composer, changed: Int ->
        lambda186534153Content(scope, selected, composer, changed)
    } as Function4<BoxScope, Boolean, Composer, Int, Unit>
    val lambda1960437626: Function2<Composer, Int, Unit> = composableLambdaInstance(1960437626, false) { composer: Composer, changed: Int ->
        lambda1960437626Content(composer, changed)
    } as Function2<Composer, Int, Unit>
    val lambda1743696696: Function4<BoxScope, Boolean, Composer, Int, Unit> = composableLambdaInstance(1743696696, false) { scope: BoxScope, selected: Boolean, composer: Composer, changed: Int ->
        lambda1743696696Content(scope, selected, composer, changed)
    } as Function4<BoxScope, Boolean, Composer, Int, Unit>
    val lambda404298821: Function2<Composer, Int, Unit> = composableLambdaInstance(-404298821, false) { composer: Composer, changed: Int ->
        lambda404298821Content(composer, changed)
    } as Function2<Composer, Int, Unit>
    val lambda621039751: Function4<BoxScope, Boolean, Composer, Int, Unit> = composableLambdaInstance(-621039751, false) { scope: BoxScope, selected: Boolean, composer: Composer, changed: Int ->
        lambda621039751Content(scope, selected, composer, changed)
    } as Function4<BoxScope, Boolean, Composer, Int, Unit>
    val lambda1525932028: Function2<Composer, Int, Unit> = composableLambdaInstance(1525932028, false) { composer: Composer, changed: Int ->
        lambda1525932028Content(composer, changed)
    } as Function2<Composer, Int, Unit>
    val lambda1463572679: Function4<BoxScope, Boolean, Composer, Int, Unit> = composableLambdaInstance(-1463572679, false) { scope: BoxScope, selected: Boolean, composer: Composer, changed: Int ->
        lambda1463572679Content(scope, selected, composer, changed)
    } as Function4<BoxScope, Boolean, Composer, Int, Unit>
    val lambda514561165: Function2<Composer, Int, Unit> = composableLambdaInstance(-514561165, false) { composer: Composer, changed: Int ->
        lambda514561165Content(composer, changed)
    } as Function2<Composer, Int, Unit>
    val lambda1199811238: Function4<BoxScope, Boolean, Composer, Int, Unit> = composableLambdaInstance(-1199811238, false) { scope: BoxScope, selected: Boolean, composer: Composer, changed: Int ->
        lambda1199811238Content(scope, selected, composer, changed)
    } as Function4<BoxScope, Boolean, Composer, Int, Unit>
    val lambda2107060143: Function4<BoxScope, Boolean, Composer, Int, Unit> = composableLambdaInstance(-2107060143, false) { scope: BoxScope, selected: Boolean, composer: Composer, changed: Int ->
        lambda2107060143Content(scope, selected, composer, changed)
    } as Function4<BoxScope, Boolean, Composer, Int, Unit>
    val lambda1230868351: Function4<BoxScope, Boolean, Composer, Int, Unit> = composableLambdaInstance(1230868351, false) { scope: BoxScope, selected: Boolean, composer: Composer, changed: Int ->
        lambda1230868351Content(scope, selected, composer, changed)
    } as Function4<BoxScope, Boolean, Composer, Int, Unit>
    /**
     * All keys in this object are distinct. A new entry needs its own distinct key, so two lambdas
     * never claim the same group identity.
     */
    val lambda798573: Function4<BoxScope, Boolean, Composer, Int, Unit> = composableLambdaInstance(798573, false) { scope: BoxScope, selected: Boolean, composer: Composer, changed: Int ->
        lambda798573Content(scope, selected, composer, changed)
    } as Function4<BoxScope, Boolean, Composer, Int, Unit>
    val lambda815248657: Function4<BoxScope, Boolean, Composer, Int, Unit> = composableLambdaInstance(-815248657, false) { scope: BoxScope, selected: Boolean, composer: Composer, changed: Int ->
        lambda815248657Content(scope, selected, composer, changed)
    } as Function4<BoxScope, Boolean, Composer, Int, Unit>
    val lambda506472079: Function2<Composer, Int, Unit> = composableLambdaInstance(-506472079, false) { composer: Composer, changed: Int ->
        lambda506472079Content(composer, changed)
    } as Function2<Composer, Int, Unit>
    val lambda1280223993: Function4<BoxScope, Boolean, Composer, Int, Unit> = composableLambdaInstance(-1280223993, false) { scope: BoxScope, selected: Boolean, composer: Composer, changed: Int ->
        lambda1280223993Content(scope, selected, composer, changed)
    } as Function4<BoxScope, Boolean, Composer, Int, Unit>
    val lambda1190163703: Function4<BoxScope, Boolean, Composer, Int, Unit> = composableLambdaInstance(-1190163703, false) { scope: BoxScope, selected: Boolean, composer: Composer, changed: Int ->
        lambda1190163703Content(scope, selected, composer, changed)
    } as Function4<BoxScope, Boolean, Composer, Int, Unit>
    val lambda1645356790: Function2<Composer, Int, Unit> = composableLambdaInstance(-1645356790, false) { composer: Composer, changed: Int ->
        lambda1645356790Content(composer, changed)
    } as Function2<Composer, Int, Unit>
    /**
     * Every property follows one pattern: build the instance, delegate to the Content function,
     * and cast to the slot's Function type. A new entry should copy that pattern. Putting the body
     * inline instead of in a Content function would break the match between each property and its
     * Content function.
     */
    val lambda547157003: Function2<Composer, Int, Unit> = composableLambdaInstance(547157003, false) { composer: Composer, changed: Int ->
        lambda547157003Content(composer, changed)
    } as Function2<Composer, Int, Unit>
}
