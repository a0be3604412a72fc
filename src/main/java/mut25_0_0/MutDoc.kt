package mut25_0_0

import com.scenari.m.bdp.item.IHWorkspace
import com.scenari.m.bdp.module.mut.IMutatorKt
import com.scenari.m.bdp.module.mut.KtMutator
import com.scenari.m.bdp.module.save.StreamHandler

/**
 * Migration vers la v25.
 * Le mutator renomme la méta de fichier sfm:doc.
 */
class MutDoc : IMutatorKt{

   /**
    * Passes qualified name sfm:doc and local name doc to the shared renameFileMeta.
    */
   override fun mutate(srcUri: String, stream: StreamHandler, mutator: KtMutator, wsp: IHWorkspace){
      renameFileMeta( "sfm:doc", "doc", srcUri, stream, mutator, wsp)
   }
}
