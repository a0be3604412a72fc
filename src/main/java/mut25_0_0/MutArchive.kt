package mut25_0_0

import com.scenari.m.bdp.item.IHWorkspace
import com.scenari.m.bdp.module.mut.IMutatorKt
import com.scenari.m.bdp.module.mut.KtMutator
import com.scenari.m.bdp.module.save.StreamHandler

/**
 * Migration vers la v25.
 * Le mutator renomme la méta de fichier sfm:archive.
 */
class MutArchive : IMutatorKt{

   /**
    * Passes the qualified name sfm:archive and the local name archive to the shared
    * renameFileMeta.
    */
   override fun mutate(srcUri: String, stream: StreamHandler, mutator: KtMutator, wsp: IHWorkspace){
      renameFileMeta( "sfm:archive", "archive", srcUri, stream, mutator, wsp)
   }
}
