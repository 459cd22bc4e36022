/*
 * A ModelLoader whose behaviour is picked by the type given at construction. Type 0 casts the
 * model to File, handles it and builds LoadData keyed by an ObjectKey with a FileDataFetcher.
 * Every other type handles only null, reports any other model through ModelDefaults, and cannot
 * build load data.
 */
package unnamed;

import java.io.File;

public final class FileModelLoader implements ModelLoader {
   public final int type;

   public FileModelLoader(int type) {
      this.type = type;
   }

   @Override
   public boolean handles(Object model) {
      boolean handled = false;
      switch(this.type) {
      case 0:
         // Handled even when the model is null, since casting null to File succeeds.
         File file = (File)model;
         handled = true;
         break;
      case 1:
         if (model == null) {
            handled = true;
         } else {
            ModelDefaults.reportUnexpected();
         }
         break;
      default:
         if (model == null) {
            handled = true;
         } else {
            ModelDefaults.reportUnexpected();
         }
      }

      return handled;
   }

   @Override
   public LoadData buildLoadData(Object model, int width, int height, EncodeOptions options) {
      LoadData loadData;
      switch(this.type) {
      case 0:
         File file = (File)model;
         loadData = new LoadData(new ObjectKey(file), new FileDataFetcher(file));
         break;
      case 1:
         // Types other than 0 never build load data, not even for the null model that handles()
         // accepted.
         throw TextUtils2.unsupportedModel(model);
      default:
         throw TextUtils2.unsupportedModel(model);
      }

      return loadData;
   }
}
