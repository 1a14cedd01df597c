/*
 * Stores an Integer tag under R.id.pager_layout chosen by the mode ordinal: 0 gives 6, 1 gives 2,
 * 2 gives 12 and 3 gives 8. Other ordinals call ErrorLogger.noBranchMatched() and set nothing.
 */
package unnamed;

public abstract class ViewTagHelper {
   public static final void applyModeTag(TagView tagView, ModeEnum mode) {
      int tag;
      switch (mode.ordinal()) {
         case 0:
            tag = 6;
            break;
         case 1:
            tag = 2;
            break;
         case 2:
            tag = 12;
            break;
         case 3:
            tag = 8;
            break;
         default:
            ErrorLogger.noBranchMatched();
            return;
      }

      tagView.setTag(R.id.pager_layout, Integer.valueOf(tag));
   }
}
