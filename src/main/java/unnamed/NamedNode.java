/*
 * Layout modifier node that holds a settable name.
 */
package unnamed;

/**
 * 带名字的节点，把自身作为父布局数据
 */
public final class NamedNode extends LayoutModifierBase implements ParentDataProvider {
   public String name;

   @Override
   public final Object provideParentData(Object parentData) {
      return this;
   }
}
