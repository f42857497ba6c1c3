/*
 * Exercises the album screen. The owner's grid holds an add cell first and a footer last. A
 * cancelled picker changes nothing, while picking two PNGs and an MP4 uploads them. Photo cells
 * preview their stored files. The video cell opens a player screen whose stream is registered with
 * ShadowMediaPlayer, and deleting from that screen removes the video from the server and the grid.
 * Other tests open another user's album from that user's detail page, where there is no add cell
 * and no delete. They tap cells with raw touch events, so the touch reaches whatever child view
 * sits under the centre.
 */
package com.tallaro.ui.my;

import static com.tallaro.ui.my.MyAreaSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.luck.picture.lib.entity.LocalMedia;
import com.tallaro.AppHost;
import com.tallaro.android.R;
import com.tallaro.ui.home.ProductDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.HashMap;
import java.util.List;

import cn.jzvd.Jzvd;
import stubserver.Store;

/** Job 18: my album (add photos and a video, preview, play and delete the video); another's, read-only. */
@RunWith(RobolectricTestRunner.class)
public class MyPhotoListActivityTest {

    /**
     * Reads the most recently started activity's selection list and opens the item at its
     * "position" extra; a missing position gives -1 and the lookup throws.
     */
    private static String previewed(Activity from) {
        Intent preview = shadowOf(from).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        List<LocalMedia> list = (List<LocalMedia>) preview.getSerializableExtra("previewSelectList");
        return list.get(preview.getIntExtra("position", -1)).getPath();
    }

    /**
     * From the asserts below, media type 0 counts photos (u1, a, b gives 3) and 1 counts videos
     * (c.mp4 gives 1).
     */
    private static long count(Store.User owner, int mediaType) {
        return AppHost.server().store().albums.stream()
                .filter(a -> a.owner == owner.id && a.mediaType == mediaType).count();
    }

    @Test
    public void addPreviewPlayAndDeleteTheVideo() throws Exception {
        Store.User me = MyAreaSteps.account("13800000001", "13900000181");
        Activity main = MyAreaSteps.logIn("13900000181");
        tap(MyAreaSteps.myTab(main).findViewById(R.id.photo_list_tv));
        Activity album = AppHost.follow(main);
        RecyclerView grid = album.findViewById(R.id.photo_list_rv);
        AppHost.waitFor(() -> grid.getAdapter().getItemCount() == 3);   // add cell, u1.png, footer
        tap(grid.findViewHolderForAdapterPosition(0).itemView);   // the picker, cancelled: u1.png still previews
        Intent picker = shadowOf(album).getNextStartedActivityForResult().intent;
        // The picker's start is also taken off the plain start queue, so the later previewed()
        // call reads the preview's intent and not the picker's.
        shadowOf(album).getNextStartedActivity();
        shadowOf(album).receiveResult(picker, Activity.RESULT_CANCELED, null);
        // After the cancelled pick, u1.png must still be at position 1.
        tap(grid.findViewHolderForAdapterPosition(1).itemView);
        assertTrue(previewed(album).endsWith("/u1.png"));
        tap(grid.findViewHolderForAdapterPosition(0).itemView);
        MyAreaSteps.pickFiles(album, "a.png", "b.png", "c.mp4");
        // 6 is the add cell, u1, a, b, c and the footer.
        AppHost.waitFor(() -> grid.getAdapter().getItemCount() == 6);
        assertEquals(3, count(me, 0));
        assertEquals(1, count(me, 1));

        // Position 3 is b.png: add cell 0, u1 1, a 2, b 3.
        tap(grid.findViewHolderForAdapterPosition(3).itemView);
        // The server stores uploads under its own file name, so that name is read from my third
        // album record (u1, a, b in order; skip 2 lands on b).
        String b = AppHost.server().store().albums.stream()
                .filter(a -> a.owner == me.id).skip(2).findFirst().get().file;
        assertTrue(previewed(album).endsWith("/UpLoadFile/image/" + b));

        // Position 4 is c.mp4, whose cell holds a video view instead of a photo.
        tap(grid.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.jz_video));
        Activity video = AppHost.follow(album);
        Jzvd player = video.findViewById(R.id.videoplayer);
        String url = player.jzDataSource.getCurrentUrl().toString();
        // Registers the player's URL with ShadowMediaPlayer, with a 3000 ms duration and no
        // preparation delay, so the shadow player can prepare that stream.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video, Uri.parse(url), new HashMap<>()),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
        tap(video.findViewById(R.id.start));
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE)); // mobile data
        player.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 320, 240);
        AppHost.waitFor(() -> player.state == Jzvd.STATE_PREPARED && player.mediaInterface.isPlaying());

        // The owner's player screen shows the delete control.
        assertEquals(View.VISIBLE, video.findViewById(R.id.tv_right_txt).getVisibility());
        tap(video.findViewById(R.id.tv_right_txt));
        AppHost.waitFor(video::isFinishing);
        // 5 means the video's cell is gone, leaving add, u1, a, b and the footer.
        AppHost.waitFor(() -> grid.getAdapter().getItemCount() == 5);
        assertEquals(0, count(me, 1));
    }

    /** A new account (with the given phone) logs in and opens the owner's album from the owner's page. */
    private static Activity openAlbumOf(Store.User owner, String phone) {
        MyAreaSteps.account("13800000001", phone);
        MyAreaSteps.logIn(phone);
        Activity detail = AppHost.launch(ProductDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class)
                        .putExtra("userId", "" + owner.id));
        // Waits until the detail page shows the owner's name, which the copied seed profile holds.
        AppHost.waitFor(() -> AppHost.texts(detail).contains("李娜"));
        tap(detail.findViewById(R.id.right_img));
        return AppHost.follow(detail);
    }

    @Test
    public void anotherUsersAlbumIsReadOnly() {
        Store store = AppHost.server().store();
        Store.User owner = MyAreaSteps.account("13800000002", "13900000182");   // u2.png, u2b.png
        // Drops the copied album so the grid holds exactly the video followed by the two photos
        // added next.
        store.albums.removeIf(a -> a.owner == owner.id);
        store.files.put("clip.mp4", new byte[]{1});
        for (String file : new String[]{"clip.mp4", "u2.png", "u2b.png"}) {
            store.addAlbum(owner.id, file);
        }
        Activity other = openAlbumOf(owner, "13900000183");
        RecyclerView grid = other.findViewById(R.id.photo_list_rv);
        // 4 is clip.mp4, u2, u2b and the footer; with no add cell the video sits at position 0.
        assertEquals(4, grid.getAdapter().getItemCount());   // no add cell
        tap(grid.findViewHolderForAdapterPosition(1).itemView);
        assertTrue(previewed(other).endsWith("/u2.png"));
        tap(grid.findViewHolderForAdapterPosition(2).itemView);
        assertTrue(previewed(other).endsWith("/u2b.png"));
        tap(grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.jz_video));
        // Another user's player screen hides the delete control.
        assertEquals(View.GONE, AppHost.follow(other).findViewById(R.id.tv_right_txt).getVisibility());
    }

    /** A finger's tap on the middle of a cell: it reaches whichever view there takes taps. */
    private static void touch(View cell) {
        // Sends a down and an up 50 ms apart at the cell's centre, so the event goes to whichever
        // child view is at that point, as a real finger's would.
        long t = SystemClock.uptimeMillis();
        float x = cell.getWidth() / 2f, y = cell.getHeight() / 2f;
        cell.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        cell.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppHost.idle();
    }

    @Test
    public void thePhotoInTheDeletedVideosCellOpensThePreview() {
        Store store = AppHost.server().store();
        Store.User me = MyAreaSteps.account("13800000001", "13900000184");
        store.albums.removeIf(a -> a.owner == me.id);
        store.files.put("clip.mp4", new byte[]{1});
        store.addAlbum(me.id, "clip.mp4");
        store.addAlbum(me.id, "u1.png");
        Activity main = MyAreaSteps.logIn("13900000184");
        tap(MyAreaSteps.myTab(main).findViewById(R.id.photo_list_tv));
        Activity album = AppHost.follow(main);
        RecyclerView grid = album.findViewById(R.id.photo_list_rv);
        // The video sits at 1 and u1.png at 2.
        AppHost.waitFor(() -> grid.getAdapter().getItemCount() == 4);   // add cell, clip.mp4, u1.png, footer
        touch(grid.findViewHolderForAdapterPosition(1).itemView);
        tap(AppHost.follow(album).findViewById(R.id.tv_right_txt));
        // 3 is the add cell, u1.png and the footer.
        AppHost.waitFor(() -> grid.getAdapter().getItemCount() == 3);
        // u1.png now fills the cell where the deleted video was, and a touch on it must still
        // preview the photo.
        touch(grid.findViewHolderForAdapterPosition(1).itemView);
        assertTrue(previewed(album).endsWith("/u1.png"));
    }

    @Test
    public void photosInAnotherUsersScrolledAlbumOpenThePreview() {
        Store store = AppHost.server().store();
        Store.User owner = MyAreaSteps.account("13800000002", "13900000185");
        store.albums.removeIf(a -> a.owner == owner.id);
        store.files.put("clip.mp4", new byte[]{1});
        store.addAlbum(owner.id, "clip.mp4");
        for (int i = 0; i < 20; i++) {
            store.addAlbum(owner.id, "u2.png");
        }
        Activity other = openAlbumOf(owner, "13900000186");
        RecyclerView grid = other.findViewById(R.id.photo_list_rv);
        for (int step = 0; step < 7; step++) {   // row by row to the end
            for (int i = 0; i < grid.getChildCount(); i++) {
                int position = grid.getChildAdapterPosition(grid.getChildAt(i));
                if (position > 0 && position < 21) {
                    touch(grid.getChildAt(i));
                    assertTrue(previewed(other).endsWith("/u2.png"));
                }
            }
            // Scrolls by the first visible child's height, about one row, so every photo row is
            // touched on some step.
            grid.scrollBy(0, grid.getChildAt(0).getHeight());
            AppHost.idle();
        }
    }
}
