package mut25_0_0

import com.scenari.m.bdp.item.IHWorkspace
import com.scenari.m.bdp.module.mut.IMutatorKt
import com.scenari.m.bdp.module.mut.KtMutator
import com.scenari.m.bdp.module.save.StreamHandler

/**
 * Migration vers la v25.
 * Le mutator renomme la méta de fichier sfm:image.
 */
class MutImage : IMutatorKt{

   /**
    * Passes the qualified name sfm:image and the local name image to the shared renameFileMeta.
    */
   override fun mutate(srcUri: String, stream: StreamHandler, mutator: KtMutator, wsp: IHWorkspace){
      renameFileMeta( "sfm:image", "image", srcUri, stream, mutator, wsp)
   }
}
