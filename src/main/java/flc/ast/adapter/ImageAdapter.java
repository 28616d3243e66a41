/*
 * Same as TempAdapter: shows image resources by id in item_image.
 */
package flc.ast.adapter;

public class ImageAdapter extends TempAdapter {
}
