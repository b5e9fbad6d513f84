/*
 * Callback that receives the position and the bound item of a clicked list entry.
 */
package message.list;

public interface ItemClickListener<T> {
   void onItemClick(int position, Object item);
}
