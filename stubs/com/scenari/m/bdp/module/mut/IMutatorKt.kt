// Stand-in for the host platform's API: the mutator types that the host hands to each mutation.
package com.scenari.m.bdp.module.mut

import com.scenari.m.bdp.item.IHWorkspace
import com.scenari.m.bdp.module.save.StreamHandler
import org.xml.sax.Attributes

interface IMutator

open class KtMutator : IMutator

interface IMutatorKt {

   fun mutate(srcUri: String, stream: StreamHandler, mutator: KtMutator, wsp: IHWorkspace)

   /** Configuration par défaut : rien à lire. */
   fun config(atts: Attributes) {}
}
