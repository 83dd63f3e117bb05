/*
 * Supplies the history list from a fixed local table instead of a network request.
 * queryHistroyRecord turns the table into nine groups of growing size and passes them to
 * IHistroyRecordView.
 */
package com.jallatec.zbb.ui.main.presenter;

import com.jallatec.zbb.base.presenter.BasePresenter;
import com.jallatec.zbb.ui.main.ninegridelayout.Image;
import com.jallatec.zbb.ui.main.view.IHistroyRecordView;

import java.util.ArrayList;
import java.util.List;

public class HistroyRecordPresenter extends BasePresenter<IHistroyRecordView> {

    private IHistroyRecordView histroyRecordView;
    /**
     * Each row holds an image address followed by its width and height as decimal strings. These
     * are parsed with Integer.parseInt when the groups are built.
     */
    private String[][] images = new String[][]{
            {"http://d.hiphotos.baidu.com/image/pic/item/caef76094b36acafddc4da6576d98d1001e99c07.jpg", "640", "500"},
            {"http://e.hiphotos.baidu.com/image/pic/item/9a504fc2d562853531cb4eb59aef76c6a7ef637f.jpg", "640", "640"},
            {"http://f.hiphotos.baidu.com/image/pic/item/0e2442a7d933c8956c0e8eeadb1373f08202002a.jpg", "640", "640"},
            {"http://a.hiphotos.baidu.com/image/pic/item/bf096b63f6246b60cc18f9e5e1f81a4c510fa209.jpg", "640", "640"},
            {"http://e.hiphotos.baidu.com/image/pic/item/4610b912c8fcc3cef70d70409845d688d53f20f7.jpg", "640", "640"},
            {"http://g.hiphotos.baidu.com/image/pic/item/3ac79f3df8dcd100cc7c8eb5788b4710b8122f45.jpg", "640", "640"},
            {"http://c.hiphotos.baidu.com/image/pic/item/8ad4b31c8701a18b5d6017d7942f07082938fe9b.jpg", "640", "640"},
            {"http://c.hiphotos.baidu.com/image/pic/item/4bed2e738bd4b31c2d77ff3f8dd6277f9f2ff8ef.jpg", "640", "640"},
            {"http://b.hiphotos.baidu.com/image/pic/item/bd3eb13533fa828bb7033d60f71f4134970a5a14.jpg", "800", "650"}
    };

    public HistroyRecordPresenter(IHistroyRecordView view) {
        super(view);
        histroyRecordView = view;
    }

    /**
     * Kept across calls, so each call appends nine more groups to the same list and passes that
     * list again.
     */
    private List<List<Image>> imagesList = new ArrayList<>();

    /**
     * 历史测评记录
     */
    public void queryHistroyRecord() {
        // Group i holds the first i+1 table rows, so the group sizes run from 1 to 9. Every grid
        // arrangement, from a single image to 3x3, therefore appears.
        for (int i = 0; i < images.length; i++) {
            List<Image> dataList = new ArrayList<>();
            for (int j = 0; j <= i; j++) {
                dataList.add(new Image(images[j][0], Integer.parseInt(images[j][1]), Integer.parseInt(images[j][2])));
            }
            imagesList.add(dataList);
        }
        histroyRecordView.setHistroyData(imagesList);
    }


}
