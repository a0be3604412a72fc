/*
 * Mutator whose mutate passes the fixed pair "sfm:xls" and "xls", together with the source URI,
 * stream, mutator and workspace, to renameFileMeta, while config adds nothing beyond the interface
 * default.
 */
package mut25_0_0

import com.scenari.m.bdp.item.IHWorkspace
import com.scenari.m.bdp.module.mut.IMutatorKt
import com.scenari.m.bdp.module.mut.KtMutator
import com.scenari.m.bdp.module.save.StreamHandler
import org.xml.sax.Attributes

class MutXls : IMutatorKt {

  override fun mutate(srcUri: String, stream: StreamHandler, mutator: KtMutator, wsp: IHWorkspace) {
     renameFileMeta("sfm:xls", "xls", srcUri, stream, mutator, wsp)
  }

  override fun config(atts: Attributes) {
    super.config(atts)
  }

}
