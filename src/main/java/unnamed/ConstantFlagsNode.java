/*
 * Frozen copy of a BaseNode: the constructor reads the source's resolved type, flag, state and
 * payload once, and the getters return those stored values from then on. It always reports itself
 * as a leaf and as terminal, and attach and setDepth ignore their arguments.
 */
package unnamed;

public final class ConstantFlagsNode extends BaseNode {
   public final boolean flag;
   public final ResolvedType resolvedType;
   public final Object payload;

   public ConstantFlagsNode(BaseNode source) {
      super(new NodeOptions(source.options), source.parent, source.key, source.index);
      this.resolvedType = source.getResolvedType();
      this.flag = source.getFlag();
      this.state = source.state;
      this.payload = source.getPayload();
   }

   @Override
   public final void attach(BaseNode node, NodeContext context) {
   }

   @Override
   public final ResolvedType getResolvedType() {
      return this.resolvedType;
   }

   @Override
   public final Object getPayload() {
      return this.payload;
   }

   @Override
   public final boolean getFlag() {
      return this.flag;
   }

   @Override
   public final boolean isLeaf() {
      return true;
   }

   @Override
   public final boolean isTerminal() {
      return true;
   }

   @Override
   public final void setDepth(int depth) {
   }
}
