/*
 * Captures views as bitmaps, recompresses bitmaps as JPEG, and saves or loads JPEG files. The
 * capture helpers measure and lay out views themselves and render them through the drawing cache
 * or a Canvas. For lists they stack one rendering per item into a single tall bitmap whose height
 * is the sum of the item heights. saveBitmap is the only writer: the internal and DCIM/Camera
 * wrappers pass it a directory ending in a separator, and getBitmapToInternal reads back the same
 * filesDir name plus .jpg that saveBitmapToInternal writes.
 */
package com.garritro.lib.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.util.LruCache;
import android.view.View;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BitmapUtils {
	/**
	 * Re-encodes the bitmap as JPEG, lowering quality until the encoding is 100 KB or less, then
	 * decodes it. Inside the loop quality runs 100, 90 ... 0; after the quality-0 pass it becomes
	 * -10 and the loop ends, so an image still too large at 0 is returned at that quality. Pixel
	 * dimensions, and so memory use, do not change.
	 */
	public static Bitmap compressImage(Bitmap image) {   
		  
		  ByteArrayOutputStream baos = new ByteArrayOutputStream();   
		  image.compress(Bitmap.CompressFormat.JPEG, 100, baos); 
		  int quality = 100;  
		  // Integer division: 102399 bytes gives 99 and stops the loop, while 103424 bytes gives
		  // 101 and keeps compressing.
		  while ( baos.toByteArray().length / 1024>100 && quality >= 0) {  //循环判断如果压缩后图片是否大于100kb,大于继续压缩         
			  baos.reset();//重置baos即清空baos  
			  image.compress(Bitmap.CompressFormat.JPEG, quality, baos);//这里压缩quality%，把压缩后的数据存放到baos中  
			  quality -= 10;//每次都减少10  
		 }  
		  
		 ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中  
	     Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);//把ByteArrayInputStream数据生成图片
		 return bitmap;   

	}
	  /**
	   * Needs a laid-out ScrollView: its width and the summed child heights size the bitmap, and a
	   * zero in either makes Bitmap.createBitmap throw. The children's backgrounds stay white
	   * afterwards.
	   */
	  public static Bitmap getBitmapByView(ScrollView scrollView) {  
	        int h = 0;  
	        Bitmap bitmap = null;  
	        // 获取scrollView实际高度  
	        for (int i = 0; i < scrollView.getChildCount(); i++) {  
	            h += scrollView.getChildAt(i).getHeight();  
	            scrollView.getChildAt(i).setBackgroundColor(  
	                    Color.parseColor("#ffffff"));  
	        }  
	        // 创建对应大小的bitmap  
	        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h,  
	                Bitmap.Config.RGB_565);  
	        final Canvas canvas = new Canvas(bitmap);  
	        scrollView.draw(canvas);  
	        return bitmap;  
	    }  
	public static Bitmap getBitmapToInternal(Context mContext, String fileSDPath) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		// Reads the path saveBitmapToInternal writes, e.g. "a" gives filesDir/a.jpg; decodeFile
		// returns null for a missing or undecodable file.
		String path = mContext.getFilesDir() + File.separator + fileSDPath + ".jpg";
		Bitmap bitmap = BitmapFactory.decodeFile(path, options);

		return bitmap;
	}

	public static Bitmap getCacheBitmapFromView(View view) {
        view.setDrawingCacheEnabled(true);  
        view.buildDrawingCache(true);  
        Bitmap drawingCache = view.getDrawingCache();  
        Bitmap bitmap;  
        if (null != drawingCache) {  
            // Copies the cache so the result stays valid after the cache is disabled on the next
            // line.
            bitmap = Bitmap.createBitmap(drawingCache);  
            view.setDrawingCacheEnabled(false);  
        } else {  
            bitmap = null;  
        }  
        return bitmap;  
    }

	/**
	 * The first layout gives provisional bounds; measuring with UNSPECIFIED makes width and height
	 * only hints, and the second layout uses whatever size was measured.
	 */
	public static void layoutView(View v, int width, int height) {  
        v.layout(0, 0, width, height);  
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.UNSPECIFIED);  
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.UNSPECIFIED);  
        v.measure(measuredWidth, measuredHeight);  
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());  
    }

	/**
	 *
	 * @param mContext
	 * @param bitmap
	 * @param savePath 文件保存的目录
     * @param fileSDPath 文件名
	 * @param scan 是否通知媒体库扫描
     * @return
     */
	public static boolean saveBitmap(Context mContext, Bitmap bitmap, String savePath, String fileSDPath,
			boolean scan) {
		File fileFod = new File(savePath);
		if (!fileFod.exists()) {
			fileFod.mkdir();
		}
		// savePath is concatenated directly, so it must end with a separator: "/data/files/" plus
		// "a" gives /data/files/a.jpg. Any existing file with that name is deleted first.
		File fileSD = new File((savePath) + fileSDPath + ".jpg");
		if(fileSD.exists()){
			fileSD.delete();
		}
		try {
			// Saves under the app's files directory skip this check; other saves need external
			// storage to be mounted.
			if (savePath.startsWith(mContext.getFilesDir().getPath()) || Environment.getExternalStorageState().equals(
					android.os.Environment.MEDIA_MOUNTED)) {
				// The stream is closed in finally even if compress throws. compress's result is
				// ignored, so true means only that no IOException occurred.
				FileOutputStream out = new FileOutputStream(fileSD);
				try {
					bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
					out.flush();
				} finally {
					out.close();
				}
				if(scan) {
					Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
					intent.setData(Uri.fromFile(fileSD));
					mContext.sendBroadcast(intent);
				}
				return true;
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return false;
	}

	public static boolean saveBitmapToInternal(Context mContext, Bitmap bitmap, String fileSDPath) {
		// The filesDir path passes the startsWith check, so internal saves never depend on
		// external storage state; no media scan is requested.
		return saveBitmap(mContext, bitmap, mContext.getFilesDir() + File.separator, fileSDPath, false);
	}
	
	public static boolean saveBitmapToSdCardPhoto(Context mContext, Bitmap bitmap, String fileSDPath) {
		return saveBitmap(mContext, bitmap, Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator, fileSDPath, true);
	}
	
	/**
	 * 长截图
	 * */
	public static Bitmap shotListView(ListView listView) {  
        // Renders every adapter item, not only the visible ones: each position gets a fresh view
        // with no convertView, measured to the list's width with unbounded height. All item
        // bitmaps are held until the final draw.
        Adapter adapter = listView.getAdapter();  
        int itemscount = adapter.getCount();  
        int allitemsheight = 0;  
        List<Bitmap> bmps = new ArrayList<Bitmap>();  
  
        for (int i = 0; i < itemscount; i++) {  
  
            View childView = adapter.getView(i, null, listView);  
            childView.measure(View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.EXACTLY),  
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));  
  
            childView.layout(0, 0, childView.getMeasuredWidth(), childView.getMeasuredHeight());  
            childView.setDrawingCacheEnabled(true);  
            childView.buildDrawingCache();  
            Bitmap drawingCache = childView.getDrawingCache();  
            if (drawingCache != null) {  
                bmps.add(drawingCache);  
                allitemsheight += childView.getMeasuredHeight();  
            }  
        }  
  
        // If no item produced a drawing cache, the height is 0 and Bitmap.createBitmap throws
        // IllegalArgumentException.
        Bitmap bigbitmap = Bitmap.createBitmap(listView.getMeasuredWidth(), allitemsheight, Bitmap.Config.ARGB_8888);  
        Canvas bigcanvas = new Canvas(bigbitmap);  
  
        Paint paint = new Paint();  
        int iHeight = 0;  
  
        for (int i = 0; i < bmps.size(); i++) {  
            Bitmap bmp = bmps.get(i);  
            bigcanvas.drawBitmap(bmp, 0, iHeight, paint);  
            iHeight += bmp.getHeight();  
            bmp.recycle();  
        }  
  
        return bigbitmap;  
	}

	/**
	 * RecyclerView长截图
	 * */
	public static Bitmap shotRecyclerView(RecyclerView view) {
		RecyclerView.Adapter adapter = view.getAdapter();
		Bitmap bigBitmap = null;
		if (adapter != null) {
			int size = adapter.getItemCount();
			int height = 0;
			Paint paint = new Paint();
			int iHeight = 0;
			// maxMemory is in KB and cacheSize is an eighth of it. Since sizeOf is not overridden,
			// LruCache counts entries, so a 262144 KB heap allows 32768 item bitmaps.
			final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
			final int cacheSize = maxMemory / 8;
			LruCache<String, Bitmap> bitmaCache = new LruCache<>(cacheSize);
			for (int i = 0; i < size; i++) {
				RecyclerView.ViewHolder holder = adapter.createViewHolder(view, adapter.getItemViewType(i));
				adapter.onBindViewHolder(holder, i);
				holder.itemView.measure(
						View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
						View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
				holder.itemView.layout(0, 0, holder.itemView.getMeasuredWidth(), holder.itemView.getMeasuredHeight());
				holder.itemView.setDrawingCacheEnabled(true);
				holder.itemView.buildDrawingCache();
				Bitmap drawingCache = holder.itemView.getDrawingCache();
				if (drawingCache != null) {
					bitmaCache.put(String.valueOf(i), drawingCache);
					height += holder.itemView.getMeasuredHeight();
				}
			}

			bigBitmap = Bitmap.createBitmap(view.getMeasuredWidth(), height, Bitmap.Config.ARGB_8888);
			Canvas bigCanvas = new Canvas(bigBitmap);
			Drawable lBackground = view.getBackground();
			// Only a plain colour background is painted onto the canvas; any other drawable leaves
			// the ARGB_8888 canvas transparent behind the items.
			if (lBackground instanceof ColorDrawable) {
				ColorDrawable lColorDrawable = (ColorDrawable) lBackground;
				int lColor = lColorDrawable.getColor();
				bigCanvas.drawColor(lColor);
			}

			for (int i = 0; i < size; i++) {
				Bitmap bitmap = bitmaCache.get(String.valueOf(i));
				// Positions with no cached bitmap are skipped without advancing iHeight.
				if (bitmap == null) {
					continue;
				}
				bigCanvas.drawBitmap(bitmap, 0, iHeight, paint);
				iHeight += bitmap.getHeight();
				bitmap.recycle();
			}
		}
		return bigBitmap;
	}
}
