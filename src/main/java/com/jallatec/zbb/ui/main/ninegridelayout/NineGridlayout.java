/*
 * A ViewGroup that shows images as a grid of square cells, up to three rows by three columns.
 * setImagesData drives everything: it picks rows and columns from the image count and adds or
 * removes CustomImageView children to match. It then calls layoutChildrenView, which sets the
 * group's height and places each child directly, because onLayout does nothing. Cell size comes
 * from totalWidth (the screen width less 80 dp), split into three columns separated by gap.
 */
package com.jallatec.zbb.ui.main.ninegridelayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jallatec.zbb.utils.DisplayUtil;

import java.util.List;

public class NineGridlayout  extends ViewGroup {
	/**
	 * Only the two-argument constructor computes this; the one-argument constructor leaves it at
	 * 0.
	 */
	private int totalWidth;
	/**
	 * Spacing in pixels between cells, both across and down. setGap takes effect at the next
	 * setImagesData.
	 */
	private int gap = 40;
	private int columns ;//显示的列数
	private int rows;//显示的行数
	private List listData;
	public NineGridlayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		totalWidth = DisplayUtil.getScreenWidth(context) -  DisplayUtil.dip2px(context,80);
	}

	public NineGridlayout(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	/**
	 * Children are positioned by layoutChildrenView, not here.
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
	
		
	}

	
	private void layoutChildrenView(){
		int imageSize = listData.size();
		
		// The cell width is always a third of the width left after two gaps, even with fewer
		// columns. Example: totalWidth 1000 and gap 40 give (1000-80)/3 = 306; two rows make the
		// height 2*306+40 = 652.
		int singleWidth = (totalWidth - 2*gap)/3;
		LayoutParams params = this.getLayoutParams();
		params.height =(singleWidth *rows) + (rows-1)*gap ;
		this.setLayoutParams(params);
		// Expects at least imageSize children, each a CustomImageView, which setImagesData
		// arranges before calling this.
		for(int i= 0;i<imageSize;i++){
			CustomImageView imageView =  (CustomImageView) getChildAt(i);
			Image image = (Image)listData.get(i);
			imageView.setImageUrl(image.getUrl());
			int[] rowandcol = findPosition(i);
			int rowindex = rowandcol[0];
			int colindex = rowandcol[1];
			// Each cell origin steps by the cell width plus the gap. For index 4 in three columns
			// (row 1, column 1), left and top are both 346 with the numbers above.
			int left = (gap + singleWidth)* colindex;
			int top = (gap + singleWidth)* rowindex;
			int right = left+singleWidth;
			int bottom = top+singleWidth;
			imageView.layout(left, top, right, bottom);
		}
	}
	
	/**
	 * Finds the row and column by scanning the grid for the cell where row*columns+col equals
	 * childNum. An index outside rows*columns returns {0, 0}.
	 */
	private int[] findPosition(int childNum){
		int[] position = new int[2];
		for(int i=0;i<rows;i++){
			for(int j=0;j<columns;j++){
				if((i*columns+j)==childNum){
					position[0] = i;//行
					position[1] = j;//列
					break;
				}
			}
		}
		return position;
	}
	
	public int getGap() {
		return gap;
	}

	public void setGap(int gap) {
		this.gap = gap;
	}

	public void setImagesData(List<Image> lists){
		// Null or empty input returns early and leaves the previous children and data in place.
		if(lists == null||lists.isEmpty()){
			return;
		}
		// Rows and columns must be set here, before layoutChildrenView reads them.
		generateChildrenLayout(lists.size());
		// The first call creates one child per image. Later calls add or remove only the
		// difference in count.
		if(listData == null){
			for(int i=0;i<lists.size();i++){
				CustomImageView iv = generateImageView();
		        addView(iv, generateDefaultLayoutParams());
			}
		}else{
			int oldViewCount = listData.size();
		    int newViewCount = lists.size();
		    if(oldViewCount > newViewCount){
		    	removeViews(newViewCount - 1,oldViewCount - newViewCount);
		    }else if(oldViewCount < newViewCount){
		    	for(int i=0;i<newViewCount - oldViewCount;i++){
		    		CustomImageView iv = generateImageView();
			        addView(iv, generateDefaultLayoutParams());
		    	}
		    }
		}
		this.listData = lists;
        layoutChildrenView();
	}
	
    /**
     * generate layout of children views
     *
     * @param imageCount number of images to lay out
     */
    private void  generateChildrenLayout(int imageCount) {
		// 1 to 3 images give one row with that many columns. Exactly 4 gives 2x2, 5 or 6 give two
		// rows of three, and 7 or more give 3x3.
		if(imageCount <=3){
			rows = 1;
			columns = imageCount;
		}else if(imageCount<=6){
			rows = 2;
			columns = 3;
		    if (imageCount == 4) {
                columns =2;
            }
		}else{
			rows = 3;
			columns = 3;
		}
    }
	
	
 
    /**
     * The empty click listener makes each cell clickable without any action. The light grey
     * background fills the cell behind the image.
     */
    private CustomImageView generateImageView() {
        CustomImageView imageView = new CustomImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        imageView.setBackgroundColor(Color.parseColor("#f5f5f5"));
        return imageView;
    }
}
