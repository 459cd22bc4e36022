/*
 * Draws an analogue clock with OpenGL ES 1.x, one numbered part (0 to 44) per call. Each part
 * index selects a shared texture slot, a pair of position offsets, a scale and an angle in
 * degrees, all held in parallel arrays on the renderer. updateAndDraw reads the current time,
 * recomputes the angles, then binds, places, rotates, colours and draws one part; drawPart draws
 * with the angles and time fields left by the last updateAndDraw call and always in
 * half-transparent black. loadTexture must run before drawing, because the draw paths multiply by
 * each part's scale and divide by its textureWidth, and setFlipped fills the offsets that every
 * draw reads.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;
import android.util.DisplayMetrics;

import java.util.Calendar;

import javax.microedition.khronos.opengles.GL10;

/**
 * The per-part arrays are indexed directly by part number up to 44 and textures up to slot 23, so
 * angles, offsetX, offsetY and parts need at least 45 entries and textures at least 24.
 */
public final class ClockRenderer
{
	public boolean enabled;
	/**
	 * When false, updateAndDraw recomputes only a[39] and a[40] and every other angle keeps its
	 * previous value.
	 */
	public boolean hourMode;
	/**
	 * Read only together with special; the pair selects how part 39's angle and its swing argument
	 * follow the milliseconds.
	 */
	public boolean inverted;
	public boolean unusedFlag;
	/**
	 * Halves each scale that loadTexture picks, for example 4 becomes 2.
	 */
	public boolean halfSize;
	/**
	 * Must be set before loadTexture, which compares the longer screen side against 1370 pixels.
	 */
	public DisplayMetrics metrics;
	
	public int count;
	/**
	 * GL texture names by slot; loadTexture uploads into a slot and both draw methods bind slots
	 * through the same part-to-slot table.
	 */
	public int[] textures;
	public int[] extraIds;
	/**
	 * Added to every part's x offset before scaling, in both passes.
	 */
	public float shiftX;
	/**
	 * Used in full for the normal pass, but only 0.5625 of it for the shadow pass.
	 */
	public float shiftZ;
	/**
	 * Rotation about z in degrees for each part, written by updateAndDraw and read by both draw
	 * methods.
	 */
	public float[] angles;
	/**
	 * Written by setFlipped; the shadow pass swaps the two arrays and negates them, the normal
	 * pass uses them as they are.
	 */
	public float[] offsetX;
	public float[] offsetY;
	public ClockPart[] parts;
	public ClockPart lastPart;
	public Calendar calendar;
	/**
	 * Filled from one Calendar read on each updateAndDraw call; drawPart reuses millis and seconds
	 * from that read, so before the first call they are still zero.
	 */
	public int millis;
	public int seconds;
	public int minutes;
	public int hours;
	public int dayOfYear; 
	/**
	 * Set by setFlipped; besides choosing the offset layout, it changes how a[10], a[11] and a[15]
	 * derive from a[21].
	 */
	public boolean flipped;
	public boolean special;

	/**
	 * Draws one part as a dark silhouette: every draw here is preceded by glColor4f(0, 0, 0, 0.5),
	 * and the angles are used as stored, without reading the clock. Unlike updateAndDraw, both
	 * passes add a small nudge scaled by texture widths before rotating.
	 */
	public final void drawPart(GL10 gl, boolean useShadowTexture, int index)
	{
		float[] a = angles;

		// Several parts share one slot, for example parts 0, 1, 27, 32 and 42 all use textures[0].
		// An index not listed binds nothing and leaves the previous texture bound.
		switch (index)
		{
		case 0:
		case 1:    
		case 27:   
		case 32:
		case 42:
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]); break;
		case 2:
		case 33:
		case 38:
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[1]); break;
		case 3:
		case 35:
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[3]); break;
		case 4:
		case 5:
		case 19:
		case 29:
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[4]); break;
		case 6:
		case 7:
		case 13:
		case 23:
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[2]); break;
		case 8:
		case 16:
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[7]); break;
		case 9:
		case 22:
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[8]); break;
		case 10:
		case 11:
		case 15:
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[6]); break;
		case 12:
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[11]); break;
		case 14:
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[9]); break;
		case 17:
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[12]); break;
		case 18:
		case 34:
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[10]); break;
		case 20:
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[23]); break;
		case 21:
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[5]); break;
		case 24:
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[13]); break;
		case 25:
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[14]); break;
		case 26:
		case 28:
		case 37:
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[15]); break;
		case 30:
		case 31:
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[16]); break;
		case 36:
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[17]); break;
		case 39:
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[18]); break;
		case 40:
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[19]); break;
		case 41:
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[20]); break;
		case 43:
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[21]); break;
		case 44:
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[22]); break;
		default: break; // nothing to do
		}
		
		// Each part is placed from a fresh matrix, so no transform carries over from the part
		// drawn before.
		gl.glLoadIdentity();  
		if (useShadowTexture)
		{
			// Worked example: offsetX 0.2, offsetY 0.1, shiftX 0 and scale 4 give a move of (-0.4,
			// -0.8) in x and y.
			gl.glTranslatef(
					(-offsetY[index] + shiftX + 0.0f) * parts[index].scale,
					(-offsetX[index] + 0.0f) * parts[index].scale,
					shiftZ * 0.5625f * parts[index].scale);    
			// shadow is shifted relative to the texture size
			if (index != 43 && index != 44)
			{
				// The nudge grows as this part's texture narrows relative to part 2's: widths 256
				// and 64 give 4 × 0.05 = 0.2 on both axes. Part 2 and this part must both have
				// been loaded so the widths are set.
				gl.glTranslatef((parts[2].textureWidth / (float) parts[index].textureWidth) * 0.05f, 
						(parts[2].textureWidth / (float) parts[index].textureWidth) * 0.05f, 0.0f);
			}
			else
			{
				// Parts 43 and 44 get a fixed small nudge instead of the width ratio.
				gl.glTranslatef(0.01f, 0.01f, 0.0f);
			}

			// Parts 36 and 37 orbit a pivot: a turn by a[41] plus 90 degrees, a move out by 3.25
			// for part 37 or 1.65 for part 36, then a spin by their own angle.
			if (index == 37 || index == 36) 
			{
				gl.glPushMatrix();	
				gl.glRotatef(a[41] + 90f, 0f, 0f, 1f); 
				if (index == 37)
				{
					gl.glTranslatef(3.25f, 0f, 0.0f);
					gl.glPushMatrix();
					// GL normalises the rotation axis, so (0, 0, 3.25) acts the same as the z
					// axis.
					gl.glRotatef(a[index], 0, 0, 3.25f);
				}
				else
				{
					gl.glTranslatef(1.65f, 0, 0.0f);
					gl.glPushMatrix();
					gl.glRotatef(a[index], 0, 0, 1.65f);
				}                          
				gl.glPushMatrix();
				// A half turn about the (1, 1, 0) axis maps (x, y, z) to (y, x, -z), which swaps
				// the part's x and y and mirrors it in depth.
				gl.glRotatef(180f, 1f, 1f, 0);
				gl.glColor4f(0.f, 0.f, 0.f, .5f);                         // dimming the part
				parts[index].draw(gl);
				gl.glPopMatrix();
				gl.glPopMatrix();
				// Three pops match the three pushes above, so the matrix stack depth is unchanged
				// when the method returns early.
				gl.glPopMatrix();
				return;	
			}
			else
			{
				// Part 39 takes its own rotation and a PendulumMotion.swing call whose first
				// argument is derived from millis. It returns after drawing, so the shared half
				// turn and the check for part 27 further down are not applied twice.
				if (index == 39)
				{
					gl.glRotatef(a[index], 0f, 0f, 1f); 
					gl.glRotatef(180f, 1f, 1f, 0);
					if (special && !inverted)
					{
						// The argument rises with millis to 499, then falls: millis 700 passes
						// 300.
						if (millis < 500) PendulumMotion.swing(millis, 800f, 0.2f, gl, 1f);
						else PendulumMotion.swing(1000 - millis, 800f, 0.2f, gl, 1f);
					}
					else if (special && inverted)
					{
						// The empty else closes the inner millis chain, so the outer else pairs
						// with the even-seconds test. On even seconds the argument runs 0 to 333,
						// back to 0, then up again; on odd seconds the pattern is reversed.
						if (seconds % 2 == 0) 
						if (millis <= 333) PendulumMotion.swing(millis, 400f, 0.2f, gl, 1f);
						else if (millis <= 667) PendulumMotion.swing(667 - millis, 400f, 0.2f, gl, 1f);
						else if (millis <= 1000) PendulumMotion.swing(millis - 667, 400f, 0.2f, gl, 1f);
						else { }
						else
						if (millis <= 333) PendulumMotion.swing(333 - millis, 400f, 0.2f, gl, 1f);
						else if (millis <= 667) PendulumMotion.swing(millis - 333, 400f, 0.2f, gl, 1f);
						else if (millis <= 1000) PendulumMotion.swing(1000 - millis, 400f, 0.2f, gl, 1f);
						else { }
					}
					else if (!special)
					{
						// The argument climbs over an even second and falls back over the
						// following odd second, for example millis 200 passes 200 on an even
						// second and 800 on an odd one.
						if (seconds % 2 == 0) 
							PendulumMotion.swing(millis, 1600f, 0.2f,  gl, 1f);
						else 
							PendulumMotion.swing(1000 - millis, 1600f, 0.2f,  gl, 1f);
					}
					gl.glColor4f(0.f, 0.f, 0.f, .5f);
					parts[index].draw(gl);
					return;	    
				}
				else if (index == 41 || index == 43 || index == 44)
				{
					// Parts 41, 43 and 44 turn by their angle, move out along the turned y axis by
					// 1.475, 0.35 or 0.51, then turn back a quarter turn.
					if (index == 41)
					{
						gl.glRotatef(a[index], 0, 0, 1f); 
						gl.glTranslatef(0.0f, 1.475f, 0.0f);
						gl.glRotatef(-90f, 0f, 0f, 1f); 
					}
					else if (index == 43) 
					{
						gl.glRotatef(a[index], 0f, 0f, 1f); 
						gl.glTranslatef(0.0f, 0.35f, 0.0f); 
						gl.glRotatef(-90f, 0f, 0f, 1f); 
					}
					else
					{
						gl.glRotatef(a[index], 0, 0, 1f); 
						gl.glTranslatef(0.0f, 0.51f, 0.0f);
						gl.glRotatef(-90f, 0f, 0f, 1f);
					}
				}
				else
				{
					// All other parts spin in place; part 0 gets an extra fixed 60 degrees on top
					// of its angle.
					gl.glRotatef(a[index], 0f, 0f, 1f);  
					if (index == 0) gl.glRotatef(60.0f, 0f, 0f, 1f);
				}
				gl.glRotatef(180f, 1f, 1f, 0);
				// Part 27 is bound and transformed but never drawn by this method.
				if (index != 27)
				{
					gl.glColor4f(0.f, 0.f, 0.f, .5f);                         // dimming the part

					parts[index].draw(gl);
				}	        
			}
		}
		else // without shadow 
		{
			// The normal pass uses the offsets unswapped and unnegated, and applies the full
			// shiftZ.
			gl.glTranslatef((offsetX[index] + shiftX + 0.0f) * parts[index].scale,
							(offsetY[index] + 0.0f) * parts[index].scale,
							(shiftZ + 0.0f) * parts[index].scale);
			if (index != 43 && index != 44)
			{
				gl.glTranslatef((parts[2].textureWidth / (float) parts[index].textureWidth) * 0.05f, 
						(parts[2].textureWidth / (float) parts[index].textureWidth) * 0.05f, 0.0f);
			}
			else
			{
				gl.glTranslatef(0.01f, 0.01f, 0.0f);
			}
			
			// From here on, the steps match the shadow pass exactly, including the black,
			// half-transparent colour.
			if (index == 37 || index == 36) 
			{
				gl.glPushMatrix();	
				gl.glRotatef(a[41] + 90f, 0f, 0f, 1f); 
				if (index == 37)
				{
					gl.glTranslatef(3.25f, 0f, 0.0f); 
					gl.glPushMatrix();
					gl.glRotatef(a[index], 0, 0, 3.25f);
				}
				else
				{
					gl.glTranslatef(1.65f, 0, 0.0f); 
					gl.glPushMatrix();
					gl.glRotatef(a[index], 0, 0, 1.65f);
				}                            
				gl.glPushMatrix();
				gl.glRotatef(180f, 1f, 1f, 0);
				gl.glColor4f(0.f, 0.f, 0.f, .5f);                         // dimming the part
				parts[index].draw(gl);
				gl.glPopMatrix();
				gl.glPopMatrix();
				gl.glPopMatrix();
				return;	
			}
			else
			{
				// Same swing argument patterns as the shadow pass for part 39.
				if (index == 39)
				{
					gl.glRotatef(a[index], 0f, 0f, 1f); 
					gl.glRotatef(180f, 1f, 1f, 0);
					if (special && !inverted)
					{
						if (millis < 500) PendulumMotion.swing(millis, 800f, 0.2f, gl, 1f);
						else PendulumMotion.swing(1000 - millis, 800f, 0.2f, gl, 1f);
					}
					else if (special && inverted)
					{
						if (seconds % 2 == 0) 
						if (millis <= 333) PendulumMotion.swing(millis, 400f, 0.2f, gl, 1f);
						else if (millis <= 667) PendulumMotion.swing(667 - millis, 400f, 0.2f, gl, 1f);
						else if (millis <= 1000) PendulumMotion.swing(millis - 667, 400f, 0.2f, gl, 1f);
						else { }
						else
						if (millis <= 333) PendulumMotion.swing(333 - millis, 400f, 0.2f, gl, 1f);
						else if (millis <= 667) PendulumMotion.swing(millis - 333, 400f, 0.2f, gl, 1f);
						else if (millis <= 1000) PendulumMotion.swing(1000 - millis, 400f, 0.2f, gl, 1f);
						else { }
					}
					else if (!special)
					{
						if (seconds % 2 == 0) 
							PendulumMotion.swing(millis, 1600f, 0.2f, gl, 1f);
						else 
							PendulumMotion.swing(1000 - millis, 1600f, 0.2f,  gl, 1f);
					}
					gl.glColor4f(0.f, 0.f, 0.f, .5f); 
					parts[index].draw(gl);
					return;	    
				}
				else if (index == 41 || index == 43 || index == 44)
				{
					if (index == 41)
					{
						gl.glRotatef(a[index], 0, 0, 1f); 
						gl.glTranslatef(0.0f, 1.475f, 0.0f); 
						gl.glRotatef(-90f, 0f, 0f, 1f); 
					}
					else if (index == 43) 
					{
						gl.glRotatef(a[index], 0f, 0f, 1f); 
						gl.glTranslatef(0.0f, 0.35f, 0.0f); 
						gl.glRotatef(-90f, 0f, 0f, 1f); 
					}
					else
					{
						gl.glRotatef(a[index], 0, 0, 1f); 
						gl.glTranslatef(0.0f, 0.51f, 0.0f); 
						gl.glRotatef(-90f, 0f, 0f, 1f);
					}
				}
				else
				{
					gl.glRotatef(a[index], 0f, 0f, 1f); 
					if (index == 0) gl.glRotatef(60.0f, 0f, 0f, 1f);
				}
				// Same half turn as the shadow pass; part 27 is again skipped.
				gl.glRotatef(180f, 1f, 1f, 0);
				if (index != 27)
				{
					gl.glColor4f(0.f, 0.f, 0.f, .5f);
					parts[index].draw(gl);
				}	        
			}
		}
	}
	
	/**
	 * Stores 0 to 255 channel values that updateAndDraw divides by 255 for glColor4f; the values
	 * are not range-checked here.
	 */
	public final void setColor(int partIndex, int r, int g, int b)
	{
		ClockPart p = parts[partIndex];
		p.red = r;
		p.green = g;
		p.blue = b;
	}

	/**
	 * Decodes the resource at its stored size (inScaled false stops density scaling) and halves it
	 * when the longer screen side is at most 1370 pixels. It then uploads the bitmap into
	 * textures[index] with linear filtering and gives each part listed in parIndices the bitmap
	 * width and a matching scale. An empty parIndices only uploads.
	 */
	public final void loadTexture(GL10 gl, Context context, int index, int resource, int[] parIndices)
	{
		Bitmap bitmap;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inScaled = false;	
		bitmap = BitmapFactory.decodeResource(context.getResources(), resource, options); 
		// halve textures on smaller screens
		if (metrics.widthPixels > metrics.heightPixels)
		{
			if (metrics.widthPixels <= 1370)
			bitmap = Bitmap.createScaledBitmap(
				bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2, false);
		}
		else
		{
			if (metrics.heightPixels <= 1370)
			bitmap = Bitmap.createScaledBitmap(
				bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2, false);
		}
		
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[index]);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
		
		int i = 0;
		for (i = 0; i < parIndices.length; i ++)
		{
			// The scale halves each time the width doubles, so width times scale stays near 1024:
			// 512 pixels gives 2, and 256 gives 4. A width over 1024 leaves the previous scale in
			// place.
			parts[parIndices[i]].textureWidth = bitmap.getWidth();
			if (bitmap.getWidth() <= 8) parts[parIndices[i]].scale = 128;
			else if (bitmap.getWidth() <= 16) parts[parIndices[i]].scale = 64;
			else if (bitmap.getWidth() <= 32) parts[parIndices[i]].scale = 32;
			else if (bitmap.getWidth() <= 64) parts[parIndices[i]].scale = 16;
			else if (bitmap.getWidth() <= 128) parts[parIndices[i]].scale = 8;
			else if (bitmap.getWidth() <= 256) parts[parIndices[i]].scale = 4;
			else if (bitmap.getWidth() <= 512) parts[parIndices[i]].scale = 2;
			else if (bitmap.getWidth() <= 1024) parts[parIndices[i]].scale = 1;
			if (halfSize) parts[parIndices[i]].scale = parts[parIndices[i]].scale / 2;
		}
	
		// texImage2D has already copied the pixels to GL, so the bitmap can be released before the
		// collector is asked to run.
		bitmap.recycle();
		System.gc();
		
		return;
	}
	
	/**
	 * Refreshes the time fields, recomputes the angles, then binds and draws one part in its own
	 * colour. Since it reads the clock on every call, parts drawn in one frame can see slightly
	 * different times.
	 */
	public final void updateAndDraw(GL10 gl, boolean useShadowTexture, int index)
	{		
		float[] a = angles;
		int[] t = textures;
		
		boolean flipped = this.flipped; 
		
		// HOUR gives 0 to 11 for the hour-hand angle, while HOUR_OF_DAY (0 to 23) only splits
		// morning from afternoon below.
		calendar = Calendar.getInstance();
		millis = calendar.get(Calendar.MILLISECOND);
		seconds = calendar.get(Calendar.SECOND);
		minutes = calendar.get(Calendar.MINUTE);
		hours = calendar.get(Calendar.HOUR);
		dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
		int day24 = calendar.get(Calendar.HOUR_OF_DAY);
		
		if (hourMode)                                                                                                                                                                                                                                                     
		{   
			// Degrees for the hour part, negated: 3:30:00.000 gives 90 + 15 = 105, so a[1] = -105.
			// Each second adds 1/120 of a degree.
			a[ 1] = 
			-1f * (((hours  / 12.0f) * 360 +
					(minutes  / 60.0f) * 30  +
					(seconds  / 60.0f) * 30 / 60.0f + 
					(millis / 60.0f) * 30 / 60.0f / 1000.0f));
			
			// Six degrees per minute plus 0.1 per second: 15 minutes 30 seconds gives 90 + 3 = 93,
			// so a[29] = -93.
			a[29] = 
			-1f * ((seconds / 60.0f) * 360 / 360.0f * 6 +
					((millis / 1000.0f) * 360 / 360.0f * 0.1f +
					(minutes / 60.0f) * 360));

			// Six degrees per second plus a fixed 12.5: 10.5 seconds gives 3 + 60 + 12.5 = 75.5,
			// so a[21] = -75.5. Many angles below are multiples of this one.
			a[21] = 
			-1f * (((millis / 1000.0f) * 360 / 360.0f * 6.0f +
					(seconds / 60.0f) * 360) + 12.5f);

			a[ 8] = a[21] * 9.0f;
			a[ 7] = a[21] * 9.0f;	

			// The flipped layout moves the 3-degree offset from a[10] and a[11] onto a[15], and
			// gives a[11] 6 degrees instead.
			if (! flipped)
			{
				a[15] = a[21] * 6.0f;
				a[10] = a[15] + 3.0f;	
				a[11] = a[15] + 3.0f;	                                         
			}
			else
			{
				a[15] = a[21] * 6.0f + 3f;
				a[10] = a[15];	
				a[11] = a[15] + 6f;	
			}
			// Odd minutes shift a[20], a[18], a[14], a[12] and a[17] by 180 degrees relative to
			// even minutes (3 - 180 = -177).
			if (minutes % 2 == 0)
			{
				a[20] = 3.0f - a[21] * 1.5f;
				a[18] = a[20] - 3.0f;	                                       
				a[14] = a[20] - 3.0f;	
				a[12] = -a[21] / 2.0f;
				a[17] = -a[21] / 2.0f;
			}
			else
			{
				a[20] = -177.0f - a[21] * 1.5f;
				a[18] = a[20] - 3.0f;	                                        
				a[14] = a[20] - 3.0f;	
				a[12] = -180.0f - a[21] / 2.0f;
				a[17] = -180.0f - a[21] / 2.0f;
			}
			a[9]  = a[8] * -2.0f;
			a[13] = a[8];
			a[16] = a[8];	
			a[19] = a[21];

			a[22] = a[29] * 12.0f;
			a[23] = a[29] * -6.0f;
			a[24] = a[29] * 18.0f;
			a[25] = a[22] * -1.0f;
			a[ 6] = 3f + a[29] * 6.0f;

			// The day of year is positive, so the remainder is always 0, 1 or 2, and one branch
			// always assigns a[3]. Morning and afternoon then pick between a plain two-thirds of
			// a[1] and AngleMath.scaleOffset with offset 120 or 270.
			if (dayOfYear % 3 == 0)
			{
				if (day24 < 12) a[3] = a[1] / 3.0f * 2.0f;
				else a[3] = AngleMath.scaleOffset(a[1], 3.0f, 2.0f, 270.0f);
			}
			else
			if (dayOfYear % 3 == 1)
			{
				if (day24 < 12) a[3] = AngleMath.scaleOffset(a[1], 3.0f, 2.0f, 120.0f);
				else a[3] = a[1] / 3.0f * 2.0f;
			}
			else
			if (dayOfYear % 3 == 2)
			{
				if (day24 < 12) a[3] = AngleMath.scaleOffset(a[1], 3.0f, 2.0f, 270.0f);
				else a[3] = AngleMath.scaleOffset(a[1], 3.0f, 2.0f, 120.0f);
			}

			a[4] = a[1] * -2.0f;
			a[5] = a[21] * -3.0f;

			// With a[29] = -93 and minutes divisible by 3, a[0] = -93 / 3 × -2 = 62; the other
			// remainders go through AngleMath.scaleOffset with offsets -120 and -240.
			if (minutes % 3 == 0)
			{
				a[0] = a[29] / 3.0f * -2.0f;
			}
			else
			if (minutes % 3 == 1) a[0] = AngleMath.scaleOffset(a[29], 3.0f, -2.0f, -120.0f);
			else  
				a[0] = AngleMath.scaleOffset(a[29], 3.0f, -2.0f, -240.0f);

			a[27] = a[0];
			a[2]  = a[1];
			a[26] = a[6];
			a[28] = a[1];
			a[30] = a[20] * -6.0f;
			a[31] = a[30] - 33.0f;
			a[32] = a[21] * 2.0f;
			a[33] = a[32];
			a[34] = a[5];
			
			// Same as a[21] without the 12.5 offset; a[41] copies it below and uses it as the
			// orbit angle for parts 36 and 37.
			a[35] = -1f * (((millis / 1000.0f) * 360 / 360.0f * 6.0f +
					( seconds / 60.0f) * 360));
			a[38] = 0f;
			a[36] = a[35] * 6f;
			a[37] = a[35] * 6f;

			// Sets the angle of part 39 with the same millis and seconds cases that the draw code
			// uses for its swing argument.
			if (special && !inverted)
			{
				if (millis < 500)
				{
					a[39] = AngleMath.scaleOffset(millis, 500f, 540f, -270f);
				}		
				else
				{
					a[39] = AngleMath.scaleOffset(millis - 500, 500f, -540f, 270f);
				}
			}
			else if (special && inverted)
			{
				if (seconds % 2 == 0) 
				if (millis <= 333) a[39] = AngleMath.scaleOffset(millis, 333f, 540f, -270f);
				else if (millis <= 667) a[39] = AngleMath.scaleOffset(667 - millis, 333f, -540f, 270f);
				else if (millis <= 1000) a[39] = AngleMath.scaleOffset(1000 - millis, 333f, 540f, -270f);
				else { }
				else
				if (millis <= 333) a[39] = AngleMath.scaleOffset(667 - millis, 333f, -540f, 270f);
				else if (millis <= 667) a[39] = AngleMath.scaleOffset(1000 - millis, 333f, 540f, -270f);
				else if (millis <= 1000) a[39] = AngleMath.scaleOffset(667 - millis, 333f, -540f, 270f);
				else { }
			}
			else if (! special) 
			{
				// Sweeps 540 degrees per second, alternating direction: an even second at millis
				// 250 gives -270 + 135 = -135, and an odd second gives 135.
				if (seconds % 2 == 0)
					a[39] = -270f + (millis / 1000.0f) * 540f;
				else
					a[39] = 270f + (millis / 1000.0f) * -540f;
			}
			// Parts 40 to 44 reuse angles computed above, so any change to a[1], a[27], a[29] or
			// a[35] carries over to them.
			a[40] = a[39];
			a[41] = a[35];
			a[43] = a[1];
			a[44] = a[29];
			a[42] = a[27];
		}
		else
		{
			// Outside hour mode only part 39's angle, mirrored into a[40], follows the clock,
			// always in the special inverted pattern.
			if (seconds % 2 == 0) 
			if (millis <= 333) a[39] = AngleMath.scaleOffset(millis, 333f, 540f, -270f);
			else if (millis <= 667) a[39] = AngleMath.scaleOffset(667 - millis, 333f, -540f, 270f);
			else if (millis <= 1000) a[39] = AngleMath.scaleOffset(1000 - millis, 333f, 540f, -270f);
			else { }
			else
			if (millis <= 333) a[39] = AngleMath.scaleOffset(667 - millis, 333f, -540f, 270f);
			else if (millis <= 667) a[39] = AngleMath.scaleOffset(1000 - millis, 333f, 540f, -270f);
			else if (millis <= 1000) a[39] = AngleMath.scaleOffset(667 - millis, 333f, -540f, 270f);
			else { }
			a[40] = a[39];
		}

		// Same part-to-slot table as drawPart; the two must be kept in step.
		switch (index)
		{
		case 0:
		case 1:    
		case 27:   
		case 32:   
		case 42:
			gl.glBindTexture(GL10.GL_TEXTURE_2D, t[0]); break;
		case 2:
		case 33:
		case 38:
			gl.glBindTexture(GL10.GL_TEXTURE_2D, t[1]); break;
		case 3:    
		case 35:   
			gl.glBindTexture(GL10.GL_TEXTURE_2D, t[3]); break;
		case 4:    
		case 5: 
		case 19:
		case 29:
			gl.glBindTexture(GL10.GL_TEXTURE_2D, t[4]); break;
		case 6:    
		case 7: 
		case 13:   
		case 23:   
			gl.glBindTexture(GL10.GL_TEXTURE_2D, t[2]); break;
		case 8: 
		case 16:   
			gl.glBindTexture(GL10.GL_TEXTURE_2D, t[7]); break;
		case 9: 
		case 22:   
			gl.glBindTexture(GL10.GL_TEXTURE_2D, t[8]); break;
		case 10:
		case 11: 
		case 15:   
			gl.glBindTexture(GL10.GL_TEXTURE_2D, t[6]); break;
		case 12:
			gl.glBindTexture(GL10.GL_TEXTURE_2D, t[11]); break;
		case 14:
			gl.glBindTexture(GL10.GL_TEXTURE_2D, t[9]); break;
		case 17:
			gl.glBindTexture(GL10.GL_TEXTURE_2D, t[12]); break;
		case 18:
		case 34:
			gl.glBindTexture(GL10.GL_TEXTURE_2D, t[10]); break;
		case 20:
			gl.glBindTexture(GL10.GL_TEXTURE_2D, t[23]); break;
		case 21:   
			gl.glBindTexture(GL10.GL_TEXTURE_2D, t[5]); break;
		case 24:   
			gl.glBindTexture(GL10.GL_TEXTURE_2D, t[13]); break;
		case 25:   
			gl.glBindTexture(GL10.GL_TEXTURE_2D, t[14]); break;
		case 26:
		case 28: 
		case 37:   
			gl.glBindTexture(GL10.GL_TEXTURE_2D, t[15]); break;
		case 30: 
		case 31:   
			gl.glBindTexture(GL10.GL_TEXTURE_2D, t[16]); break;
		case 36:
			gl.glBindTexture(GL10.GL_TEXTURE_2D, t[17]); break;
		case 39:   
			gl.glBindTexture(GL10.GL_TEXTURE_2D, t[18]); break;
		case 40:   
			gl.glBindTexture(GL10.GL_TEXTURE_2D, t[19]); break;
		case 41:
			gl.glBindTexture(GL10.GL_TEXTURE_2D, t[20]); break;
		case 43:   
			gl.glBindTexture(GL10.GL_TEXTURE_2D, t[21]); break;
		case 44:   
			gl.glBindTexture(GL10.GL_TEXTURE_2D, t[22]); break;
		default:  break; // nothing to do
		}
		
		// Unlike drawPart, neither pass here adds the texture-width nudge.
		if (useShadowTexture)
		{
			gl.glLoadIdentity();
			gl.glTranslatef((-offsetY[index] + shiftX + 0.0f) * parts[index].scale,
							(-offsetX[index] + 0.0f) * parts[index].scale,
							shiftZ * 0.5625f * parts[index].scale);
			if (index == 37 || index == 36) 
			{
				gl.glPushMatrix();	
				gl.glRotatef(a[41] + 90f, 0f, 0f, 1f); 
				if (index == 37)
				{
					gl.glTranslatef(3.25f, 0f, 0.0f); 
					gl.glPushMatrix();	
					gl.glRotatef(a[index], 0, 0, 3.25f);
				}
				else
				{
					gl.glTranslatef(1.65f, 0, 0.0f); 
					gl.glPushMatrix();
					gl.glRotatef(a[index], 0, 0, 1.65f);
				}
				gl.glPushMatrix();
				gl.glRotatef(180f, 1f, 1f, 0);
				// Parts take their stored channels scaled from 0 to 255 into the 0 to 1 range, at
				// full alpha.
				gl.glColor4f(parts[index].red / 255.0f, parts[index].green / 255.0f, parts[index].blue / 255.0f, 1.f); 
				parts[index].draw(gl);
				gl.glPopMatrix();
				gl.glPopMatrix();
				gl.glPopMatrix();
				return;	
			}
			else
			{
				if (index == 39)
				{
					gl.glRotatef(a[index], 0f, 0f, 1f); 
					gl.glRotatef(180f, 1f, 1f, 0);
					if (special && !inverted)
					{
						if (millis < 500) PendulumMotion.swing(millis, 800f, 0.2f, gl, 1f);
						else PendulumMotion.swing(1000 - millis, 800f, 0.2f, gl, 1f);
					}
					else if (special && inverted)
					{
						if (seconds % 2 == 0) 
						if (millis <= 333) PendulumMotion.swing(millis, 400f, 0.2f, gl, 1f);
						else if (millis <= 667) PendulumMotion.swing(667 - millis, 400f, 0.2f, gl, 1f);
						else if (millis <= 1000) PendulumMotion.swing(millis - 667, 400f, 0.2f, gl, 1f);
						else { }
						else
						if (millis <= 333) PendulumMotion.swing(333 - millis, 400f, 0.2f, gl, 1f);
						else if (millis <= 667) PendulumMotion.swing(millis - 333, 400f, 0.2f, gl, 1f);
						else if (millis <= 1000) PendulumMotion.swing(1000 - millis, 400f, 0.2f, gl, 1f);
						else { }
					}
					else if (! special)
					{
						if (seconds % 2 == 0) 
							PendulumMotion.swing(millis, 1600f, 0.2f, gl, 1f);
						else 
							PendulumMotion.swing(1000 - millis, 1600f, 0.2f, gl, 1f);
					}
					gl.glColor4f(parts[index].red / 255.0f, parts[index].green / 255.0f, parts[index].blue / 255.0f, 1.f);
					parts[index].draw(gl);
					return;	    
				}
				else if (index == 41 || index == 43 || index == 44)
				{
					if (index == 41)
					{
						gl.glRotatef(a[index], 0, 0, 1f); 
						gl.glTranslatef(0.0f, 1.475f, 0.0f); 
						gl.glRotatef(-90f, 0f, 0f, 1f); 
					}
					else if (index == 43) 
					{
						gl.glRotatef(a[index], 0f, 0f, 1f); 
						gl.glTranslatef(0.0f, 0.35f, 0.0f); 
						gl.glRotatef(-90f, 0f, 0f, 1f); 
					}
					else
					{
						gl.glRotatef(a[index], 0, 0, 1f); 
						gl.glTranslatef(0.0f, 0.51f, 0.0f);
						gl.glRotatef(-90f, 0f, 0f, 1f);
					}
				}
				else
				{
					gl.glRotatef(a[index], 0f, 0f, 1f);  
					if (index == 0) gl.glRotatef(60.0f, 0f, 0f, 1f);
				}
				gl.glRotatef(180f, 1f, 1f, 0);
				if (index != 27)
				{
					gl.glColor4f(parts[index].red / 255.0f, parts[index].green / 255.0f, parts[index].blue / 255.0f, 1.f);
					parts[index].draw(gl);
				}	        
			}
		} // with shadows
		else
		{
			// Normal pass: offsets used as they are, and the full shiftZ.
			gl.glLoadIdentity();
			gl.glTranslatef((offsetX[index] + shiftX + 0.0f) * parts[index].scale,
					        (offsetY[index] + 0.0f) * parts[index].scale,
					        (shiftZ + 0.0f) * parts[index].scale);         
			if (index == 37 || index == 36) 
			{
				gl.glPushMatrix();	
				gl.glRotatef(a[41] + 90f, 0f, 0f, 1f); 
				if (index == 37)
				{
					gl.glTranslatef(3.25f, 0f, 0.0f); 
					gl.glPushMatrix();
					gl.glRotatef(a[index], 0, 0, 3.25f);
				}
				else
				{
					gl.glTranslatef(1.65f, 0, 0.0f); 
					gl.glPushMatrix();
					gl.glRotatef(a[index], 0, 0, 1.65f);
				}
				gl.glPushMatrix();
				gl.glRotatef(180f, 1f, 1f, 0);
				gl.glColor4f(parts[index].red / 255.0f, parts[index].green / 255.0f, parts[index].blue / 255.0f, 1.f); 
				parts[index].draw(gl);
				gl.glPopMatrix();
				gl.glPopMatrix();
				gl.glPopMatrix();
				return;	
			}
			else
			{
				if (index == 39)
				{
					gl.glRotatef(a[index], 0f, 0f, 1f); 
					gl.glRotatef(180f, 1f, 1f, 0);
					if (special && !inverted)
					{
						if (millis < 500) PendulumMotion.swing(millis, 800f, 0.2f, gl, 1f);
						else PendulumMotion.swing(1000 - millis, 800f, 0.2f, gl, 1f);
					}
					else if (special && inverted)
					{
						if (seconds % 2 == 0) 
						if (millis <= 333) PendulumMotion.swing(millis, 400f, 0.2f, gl, 1f);
						else if (millis <= 667) PendulumMotion.swing(667 - millis, 400f, 0.2f, gl, 1f);
						else if (millis <= 1000) PendulumMotion.swing(millis - 667, 400f, 0.2f, gl, 1f);
						else { }
						else
						if (millis <= 333) PendulumMotion.swing(333 - millis, 400f, 0.2f, gl, 1f);
						else if (millis <= 667) PendulumMotion.swing(millis - 333, 400f, 0.2f, gl, 1f);
						else if (millis <= 1000) PendulumMotion.swing(1000 - millis, 400f, 0.2f, gl, 1f);
						else { }
					}
					else if (! special)
					{
						if (seconds % 2 == 0) 
							PendulumMotion.swing(millis, 1600f, 0.2f, gl, 1f);
						else 
							PendulumMotion.swing(1000 - millis, 1600f, 0.2f,  gl, 1f);
					}
					// In this pass part 39 is drawn at half alpha, while the other parts get full
					// alpha.
					gl.glColor4f(parts[index].red / 255.0f, parts[index].green / 255.0f, parts[index].blue / 255.0f, 0.5f);
					parts[index].draw(gl);
					return;	    
				}
				else if (index == 41 || index == 43 || index == 44)
				{
					if (index == 41)
					{
						gl.glRotatef(a[index], 0, 0, 1f); 
						gl.glTranslatef(0.0f, 1.475f, 0.0f); 
						gl.glRotatef(-90f, 0f, 0f, 1f); 
					}
					else if (index == 43) 
					{
						gl.glRotatef(a[index], 0f, 0f, 1f); 
						gl.glTranslatef(0.0f, 0.35f, 0.0f); 
						gl.glRotatef(-90f, 0f, 0f, 1f); 
					}
					else
					{
						gl.glRotatef(a[index], 0, 0, 1f); 
						gl.glTranslatef(0.0f, 0.51f, 0.0f);
						gl.glRotatef(-90f, 0f, 0f, 1f);
					}
				}
				else
				{
					gl.glRotatef(a[index], 0f, 0f, 1f); 
					if (index == 0) gl.glRotatef(60.0f, 0f, 0f, 1f);
				}
				gl.glRotatef(180f, 1f, 1f, 0);
				if (index != 27)
				{
					gl.glColor4f(parts[index].red / 255.0f, parts[index].green / 255.0f, parts[index].blue / 255.0f, 1.f);
					parts[index].draw(gl);
				}	        
			}
		}
		
	}

	/**
	 * Records the flag and writes one of two fixed offset layouts; parts 41, 43 and 44 are set by
	 * neither layout and keep whatever offsets they had. Call it before drawing, since
	 * updateAndDraw also reads the flag.
	 */
	public final void setFlipped(boolean flip)
	{
		flipped = flip;
		float[] ox = offsetX;
		float[] oy = offsetY;	
		
		if (flip)
		{
			ox[1] = 0.0f;
			oy[1] = 0.0f;

			ox[2] = -0.5375f;
			oy[2] = 0.6375f;

			ox[6] = 0.13f;
			oy[6] = 0.43f;

			ox[3] = -0.7f;
			oy[3] = 0.3f;

			ox[4] = -0.4175f;
			oy[4] = -0.1485f;

			ox[5]  = -0.325f;
			oy[5] = -0.5425f;

			ox[0] = -0.165f;
			oy[0] = 0.405f;

			ox[21] = 0.0f;
			oy[21] = 0.0f;

			ox[15] = 0.0f;    
			oy[15] = -0.43f;

			ox[10] = -0.3675f;
			oy[10] = 0.22f;

			ox[11] = 0.3675f;
			oy[11] = 0.22f;

			ox[20] = 0.0f;
			oy[20] = 0.0f;

			ox[8] = 0.44f;
			oy[8] = -0.125f;

			ox[7] = 0.44f;
			oy[7] = -0.125f;

			ox[9] = 0.695f;
			oy[9] = -0.05f;

			ox[13] = 0.71f;
			oy[13] = 0.215f;

			ox[16] = 0.71f;
			oy[16] = 0.215f;

			ox[14] = 0.63f;
			oy[14] = 0.615f;

			ox[18] = 0.63f;
			oy[18] = 0.615f;

			ox[19] = 0.45f;
			oy[19] = 0.8525f;

			ox[12] = 0.144f;
			oy[12] = 1.28f;

			ox[17] = 0.144f;
			oy[17] = 1.28f;

			ox[22] = 0.0775f;
			oy[22] = 1.175f;

			ox[23] = -0.05f;
			oy[23] = 0.95f;

			ox[24] = 0.14f;
			oy[24] = 0.805f;

			ox[25] = 0.22f;
			oy[25] = 0.68f;

			ox[26] = 0.13f;
			oy[26] = 0.43f;

			// Parts 27 and 42 copy part 0's x offset, and 28 copies part 2's, so those entries
			// must be written first.
			ox[27] = ox[0];
			oy[27] = 0.405f;

			ox[28] = ox[2];
			oy[28] = 0.6375f;

			ox[29] = 0.0f;
			oy[29] = 0.0f;

			ox[30] = -0.2f;
			oy[30] = -0.35f;

			// Parts 31 and 33 share their x offsets with parts 30 and 32.
			ox[31] = ox[30];
			oy[31] = -0.35f;

			ox[32] = -0.69f;
			oy[32] = -0.78f;

			ox[33] = ox[32];
			oy[33] = -0.78f;

			ox[34] = -0.425f;
			oy[34] = -0.91f;

			ox[35] = 0.0f;
			// Parts 35 to 40 share one pivot position, the point that parts 36 and 37 orbit.
			oy[35] = -1.1f;

			ox[38] = 0.0f;
			oy[38] = -1.1f;

			ox[37] = 0.0f;
			oy[37] = -1.1f;

			ox[36] = 0.0f;
			oy[36] = -1.1f;

			ox[39] = 0.0f;
			oy[39] = -1.1f;

			ox[40] = 0.0f;
			oy[40] = -1.1f;

			ox[42] = ox[0];
			oy[42] = 0.405f;
		}
		else
		{
			ox[1] = 0.0f;
			oy[1] = 0.0f;

			ox[2] = -0.675f;
			oy[2] = 0.539f;

			ox[6] = -0.42f;
			oy[6] = -0.1f;                

			ox[3] = -0.36f;
			oy[3] = 0.75f;

			ox[4] = 0.055f;
			oy[4] = 0.43f;

			ox[5] = 0.5f;
			oy[5] = 0.39f;                                

			ox[0] = -0.3975f;
			oy[0] = 0.195f;

			ox[21] = 0.0f;    
			oy[21] = 0.0f;

			ox[15] = -0.21775f;
			oy[15] = -0.365f;

			ox[10] = -0.21775f;
			oy[10] = 0.365f;

			ox[11] = 0.43f;
			oy[11] = 0.0f;

			ox[20] = 0.0f;
			oy[20] = 0.0f;

			ox[8] = 0.125f;
			oy[8] = -0.44f;

			ox[7] = 0.125f;
			oy[7] = -0.44f;

			ox[9] = 0.14f;
			oy[9] = -0.705f;

			ox[13] = 0.375f;
			oy[13] = -0.82f;

			ox[16] = 0.375f;
			oy[16] = -0.82f;

			ox[14] = 0.10f;
			oy[14] = -1.125f;

			ox[18] = 0.10f;
			oy[18] = -1.125f;

			ox[19] = -0.19f;
			oy[19] = -1.14f;

			ox[12] = -0.475f;
			oy[12] = -0.6975f;

			ox[17] = -0.475f;
			oy[17] = -0.6975f;

			ox[22] = -0.52f;
			oy[22] = -0.58f;

			ox[23] = -0.775f;
			oy[23] = -0.5f;

			ox[24] = -0.785f;
			oy[24] = -0.27f;                                

			ox[25] = -0.64f;
			oy[25] = -0.25f;

			// Part 26 copies part 6's x offset, which is set earlier in this branch.
			ox[26] = ox[6];
			oy[26] = -0.1f;

			ox[27] = ox[0];
			oy[27] = 0.195f;

			ox[28] = ox[2];
			oy[28] = 0.539f;

			ox[29] = 0.0f;
			oy[29] = 0.0f;

			ox[30] = 0.33f;
			oy[30] = 0.225f;

			ox[31] = ox[30];
			oy[31] = 0.225f;

			ox[32] = 0.805f;
			oy[32] = 0.705f;

			ox[33] = ox[32];
			oy[33] = 0.705f;

			ox[34] = 0.7525f;                                
			oy[34] = 0.9875f;                                

			// In this layout the shared pivot for parts 35 to 40 moves to (0.3, 1.1).
			ox[35] = 0.3f;
			oy[35] = 1.1f;

			ox[38] = 0.3f;
			oy[38] = 1.1f;

			ox[37] = 0.3f;
			oy[37] = 1.1f;

			ox[36] = 0.3f;
			oy[36] = 1.1f;

			ox[39] = 0.3f;
			oy[39] = 1.1f;

			ox[40] = 0.3f;
			oy[40] = 1.1f;

			ox[42] = ox[0];
			oy[42] = 0.195f;
		}        
	}
}
