/*
 * Mutable bean pairing an int position with a list of images. The setter keeps the given list
 * reference, and the getter returns that same reference.
 */
package unnamed;

import com.meldezo.model.leader.ImgInfo;

import java.util.ArrayList;

public class ImageGroup{

	private int position;
	
	private ArrayList<ImgInfo> images;

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public ArrayList<ImgInfo> getImages() {
		return images;
	}

	public void setImages(ArrayList<ImgInfo> images) {
		this.images = images;
	}
	
}
