package com.selreza.ringsclock;

import com.badlogic.gdx.a.a.s;
import com.badlogic.gdx.backends.android.AndroidWallpaperListener;
import com.badlogic.gdx.c_2;
import com.badlogic.gdx.g;
import com.badlogic.gdx.graphics.g2d.w;
import com.badlogic.gdx.graphics.g2d.x;
import com.badlogic.gdx.graphics.glutils.o;
import com.badlogic.gdx.graphics.p;
import com.badlogic.gdx.graphics.r;
import com.badlogic.gdx.scenes.scene2d.h;

import net.margaritov.preference.colorpicker.b;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Live wallpaper renderer for a ring clock with digital time and optional date and AM/PM labels.
 * Every actor is rebuilt from preferences by layout().
 */
public final class ClockRenderer implements AndroidWallpaperListener, c_2 {
	/**
	 * Static and set by layout(): min(screenHeight, screenWidth) / 500, so a 1080 x 1920 screen
	 * gives 2.16.
	 */
	public static float scale;
	
	private com.badlogic.gdx.scenes.scene2d.ui.a backgroundImage;
	private com.badlogic.gdx.scenes.scene2d.ui.a secondHand;
	private com.badlogic.gdx.scenes.scene2d.ui.a minuteHand;
	private com.badlogic.gdx.scenes.scene2d.ui.a hourHand;
	private com.badlogic.gdx.scenes.scene2d.ui.a faceImage;
	private com.badlogic.gdx.scenes.scene2d.e backgroundGroup;
	private com.badlogic.gdx.scenes.scene2d.e faceGroup;
	/**
	 * stage for main ui(background & face)
	 */
	private h mainStage;
	/**
	 * stage for background
	 */
	private h backgroundStage;
	private s textureParams;
	
	/**
	 * offset will be a number between 0 - 1 when scroll the desktop.
	 * Counting the rightmost screen as 1, the middle screen as 0.5 , ...
	 */
	float offset = 0.5f;
	
	boolean preview = false;
	
	int screenWidth;
	int screenHeight;
	int backgroundColor;
	
	/**
	 * true to display 24 hour format
	 */
	boolean is24Hour;
	int hourColor;
	int minuteColor;
	int secondColor;
	String markerStyle;
	int markerColor;
	
	Calendar calendar = Calendar.getInstance();
	
	/**
	 * background's name
	 */
	String backgroundName;
	boolean showDate;
	boolean showAmPm;
	/**
	 * date format id
	 */
	int dateFormat;
	int dateColor;
	int dateAmPmColor;
	
	x atlas;
	p bgTexture;
	DigitActor[] digits = new DigitActor[4];

	com.badlogic.gdx.scenes.scene2d.ui.b dateLabel;
	com.badlogic.gdx.scenes.scene2d.ui.b ampmLabel;
	
	/**
	 * sprite batch
	 */
	w batch;
	
	/**
	 * file resolver for the asset manager
	 */
	FileResolver resolver = new FileResolver();
	
	/**
	 * use shape renderer to draw shape
	 */
	o shapeRenderer;
	
	com.badlogic.gdx.a.f assets;
	
	@Override
	public void a() {
		/**
		 * load texture atlas
		 */
		assets = new com.badlogic.gdx.a.f(resolver);
		
		textureParams = new s();
		textureParams.c = true;
		textureParams.f = r.MipMapLinearNearest;
		textureParams.g = r.Linear;
		
		assets.a("data/images.png", p.class, textureParams);
		assets.b("data/images.pack", x.class);
		
		assets.a();
		/**
		 * finish loading texture atlas
		 */
		
		batch = new w();
		mainStage = new h();
		backgroundStage = new h();
		// layout() clears mainStage and backgroundStage, so both must exist before it runs.
		layout();
	}
	
	/**
	 * Runs on creation and again on every size change, so it always starts from freshly cleared
	 * stages.
	 */
	private void layout() {
		if (shapeRenderer != null)
			shapeRenderer.dispose();
		shapeRenderer = new o();
		screenWidth = g.b.getWidth();
		screenHeight = g.b.getHeight();
		
		/**
		 * read preferences
		 */
		showDate = LCLiveWallpaper.prefs.getBoolean("settings_clock_date_show", false);
		showAmPm = LCLiveWallpaper.prefs.getBoolean("settings_clock_date_ampm_show", false);
		// dateFormat and settings_size are stored as strings; a non-numeric value throws
		// NumberFormatException here.
		dateFormat = Integer.parseInt(LCLiveWallpaper.prefs.getString("settings_clock_date_format", "1"));
		hourColor = LCLiveWallpaper.prefs.getInt("settings_clock_hands_hour", 0x00676b);
		minuteColor = LCLiveWallpaper.prefs.getInt("settings_clock_hands_min", 0x010101);
		secondColor = LCLiveWallpaper.prefs.getInt("settings_clock_hands_second", 0x00ff00fc);
		markerColor = LCLiveWallpaper.prefs.getInt("settings_clock_marker_color", 0x0);
		backgroundColor = LCLiveWallpaper.prefs.getInt("settings_clock_background_color", 0xffffff);
		markerStyle = LCLiveWallpaper.prefs.getString("settings_clock_marker_style", "kedu1");
		dateColor = LCLiveWallpaper.prefs.getInt("settings_clock_date_color", 0x343636);
		dateAmPmColor = LCLiveWallpaper.prefs.getInt("settings_clock_date_ampm_color", 0x343636);
		/**
		 * load fonts
		 */
		FontHolder fontH = new FontHolder();
		if (ampmFont != null) {
			ampmFont.dispose();
			dateFont.dispose();
		}
		ampmFont = new com.badlogic.gdx.graphics.g2d.b(fontH.ampmFontData, fontH.ampmFontData.o[0], false);
		dateFont = new com.badlogic.gdx.graphics.g2d.b(fontH.dateFontData, fontH.dateFontData.o[0], false);
		
		backgroundName = LCLiveWallpaper.prefs.getString("settings_bg", "none");
		is24Hour = LCLiveWallpaper.prefs.getBoolean("settings_is_24hour", true);
		
		/**
		 * first clear old stages
		 */
		mainStage.b();
		// layout() runs again on each resize, so the stages are cleared before any actors are
		// re-added.
		backgroundStage.b();
		
		// init global scale
		scale = Math.min(screenHeight, screenWidth) / 500f;
		// init size
		clockSize = scale * Float.parseFloat(LCLiveWallpaper.prefs.getString("settings_size", "0.9"));
		// With scale 2.16 and the default size 0.9, clockSize is 1.944 and handScale is 1.5552.
		handScale = 0.8f * clockSize;
		float bgFactor = clockSize;
		/**
		 * create main group
		 */
		faceGroup = new com.badlogic.gdx.scenes.scene2d.e();
		backgroundGroup = new com.badlogic.gdx.scenes.scene2d.e();
		faceGroup.b(screenWidth, screenHeight);
		faceGroup.a(0, 0);
		backgroundGroup.b(screenWidth, screenHeight);
		backgroundGroup.a(0,0);
		/**
		 * create face image
		 */
		atlas = assets.a("data/images.pack", x.class);
		// markerStyle names an atlas region directly, and the second hand also uses markerStyle +
		// "_dot", so every style needs both regions.
		faceImage = new com.badlogic.gdx.scenes.scene2d.ui.a(atlas.a(markerStyle));
		faceImage.b(faceImage.e() * handScale, faceImage.f() * handScale);
		faceImage.a((screenWidth - faceImage.e()) / 2, (screenHeight - faceImage.f()) * 2 / 3);
		// Only the kedu1 and kedu2 faces are tinted with markerColor.
		if (markerStyle.equals("kedu1") || markerStyle.equals("kedu2"))
		faceImage.a(b.a(markerColor));
		/**
		 * create background image
		 */
		backgroundImage = new com.badlogic.gdx.scenes.scene2d.ui.a(atlas.a("panbg"));
		backgroundImage.b(backgroundImage.e() * bgFactor, backgroundImage.f() * bgFactor);
		backgroundImage.a(
				faceImage.c() + faceImage.e() / 2 - backgroundImage.e() / 2, 
				faceImage.d() + faceImage.f() / 2 - backgroundImage.f() / 2
				);
		backgroundImage.a(b.a(backgroundColor));
		backgroundGroup.b(backgroundImage);
		backgroundStage.a(backgroundGroup);
		
		faceGroup.b(faceImage);
		/**
		 * create the hour hand
		 */
		hourHand = new com.badlogic.gdx.scenes.scene2d.ui.a(atlas.a("kedu2_dot"));
		hourHand.b(hourHand.e() * handScale, hourHand.f() * handScale);
		hourHand.a(
				faceImage.c() + faceImage.e() / 2 - hourHand.e() / 2, 
				faceImage.d() + faceImage.f() - hourHand.f());
		hourHand.a(b.a(hourColor));
		
		faceGroup.b(hourHand);
		/**
		 * create the minute hand
		 */
		minuteHand = new com.badlogic.gdx.scenes.scene2d.ui.a(atlas.a("kedu2_dot"));
		minuteHand.b(minuteHand.e() * handScale, minuteHand.f() * handScale);
		minuteHand.a(
				faceImage.c() + faceImage.e() / 2 - minuteHand.e() / 2, 
				faceImage.d() + faceImage.f() - minuteHand.f());
		minuteHand.a(b.a(minuteColor));
		
		faceGroup.b(minuteHand);
		
		/**
		 * create the second hand
		 */
		secondHand = new com.badlogic.gdx.scenes.scene2d.ui.a(atlas.a(new StringBuilder(String.valueOf(markerStyle)).append("_dot").toString()));
		secondHand.b(secondHand.e() * handScale, secondHand.f() * handScale);
		secondHand.a(
				faceImage.c() + faceImage.e() / 2 - secondHand.e() / 2, 
				faceImage.d() + faceImage.f() - secondHand.f());
		secondHand.d(secondHand.e() / 2);
		secondHand.a(b.a(secondColor));
		faceGroup.b(secondHand);
		
		/**
		 * init digits and date and am/pm labels
		 */
		float centerX = faceImage.c() + faceImage.e() / 2;
		float centerY = faceImage.d() + faceImage.f() / 2;
		x imageAtlas = atlas;
		float x = 0, y = 0;
		/**
		 * get current time
		 */
		Date date = calendar.getTime();
		// 12-hour mode uses "hh", so 9:05 PM gives "0905", and each char minus '0' yields a digit
		// from 0 to 9.
		String timeStr = (is24Hour?new SimpleDateFormat("HHmm"):new SimpleDateFormat("hhmm")).format(date);
		
		/**
		 * create digits
		 */
		// digit 2
		digits[1] = new DigitActor(imageAtlas);
		digits[1].digit = timeStr.charAt(1) - '0';
		x = centerX - digits[1].e();
		y = centerY - digits[1].f() / 2;
		digits[1].a(x, y);
		digits[1].a(b.a(hourColor));
		faceGroup.b(digits[1]);
		//digit 1
		digits[0] = new DigitActor(imageAtlas);
		digits[0].digit = timeStr.charAt(0) - '0';
		x = digits[1].c() - digits[0].e();
		y = centerY - digits[0].f() / 2;
		digits[0].a(x, y);
		digits[0].a(b.a(hourColor));
		faceGroup.b(digits[0]);
		//digit 3
		digits[2] = new DigitActor(imageAtlas);
		digits[2].digit = timeStr.charAt(2) - '0';
		x = centerX;
		y = centerY - digits[2].f() / 2;
		digits[2].a(x, y);
		digits[2].a(b.a(minuteColor));
		faceGroup.b(digits[2]);
		//digit 4
		digits[3] = new DigitActor(imageAtlas);
		digits[3].digit = timeStr.charAt(3) - '0';
		x = centerX + digits[2].e();
		y = centerY - digits[3].f() / 2;
		digits[3].a(x, y);
		digits[3].a(b.a(minuteColor));
		faceGroup.b(digits[3]);

		/**
		 * ampm label
		 */
		if(showAmPm) {
			com.badlogic.gdx.scenes.scene2d.ui.c style = new com.badlogic.gdx.scenes.scene2d.ui.c(ampmFont, b.a(dateAmPmColor));
			String text = DateUtils.getAmPm(calendar);
			float width = ampmFont.a(text).a;
			float height = ampmFont.a(text).b;
			ampmLabel = new com.badlogic.gdx.scenes.scene2d.ui.b(text, style);
			ampmLabel.b(width, height);
			ampmLabel.a(digits[3].c() + digits[3].e(), digits[3].d());
			faceGroup.b(ampmLabel);
		}
		
		/**
		 * date label
		 */
		if(showDate) {
			com.badlogic.gdx.scenes.scene2d.ui.c style = new com.badlogic.gdx.scenes.scene2d.ui.c(dateFont, b.a(dateColor));
			String text = DateUtils.formatDate(calendar, dateFormat);
			float width = dateFont.a(text).a;
			float height = dateFont.a(text).b;
			dateLabel = new com.badlogic.gdx.scenes.scene2d.ui.b(text, style);
			dateLabel.b(width, height);
			dateLabel.a(faceImage.c() + faceImage.e() / 2 - width / 2, digits[0].d() - height - 8 * scale);
			faceGroup.b(dateLabel);
		}
		
		/**
		 * add background group to the stage drawn before the rings
		 */
		if(!backgroundName.equals("none")) {
			backgroundStage.a(backgroundGroup);
		}
		/**
		 * add to stages
		 */
		mainStage.a(faceGroup);
	}

	@Override
	public void c() {
		assets.dispose();
		if (atlas != null) 
			atlas.dispose();
		if (bgTexture != null) {
			bgTexture.dispose();
		}
		mainStage.dispose();
		shapeRenderer.dispose();
		ampmFont.dispose();
		dateFont.dispose();
	}

	@Override
	public void b() {
		// 16384 = GL_COLOR_BUFFER_BIT
		g.g.glClear(16384);

		backgroundStage.a(g.b.getDeltaTime());
		backgroundStage.a();

		Calendar now = Calendar.getInstance();
		Date date = now.getTime();
		// At 30 seconds, rSecond is 30 * 360 / 60 = 180 degrees. rMinute works the same way.
		float rSecond = date.getSeconds() * 360 / 60f;
		float rMinute = date.getMinutes() * 360 / 60f;
		int hour = date.getHours();
		// Folds 13-23 to 1-11. Hour 12 stays 12 and 0 stays 0, giving 360 and 0 degrees, the same
		// position.
		hour = hour > 12 ? hour - 12 : hour;
		// At 3:30, rHour is 3 * 30 + 0.5 * 30 = 105 degrees, so the hour mark moves between whole
		// hours.
		float rHour = hour * 360 / 12f + (date.getMinutes() / 60f) * (360 / 12f);

		/**
		 * position the hands
		 */
		//center of the clock face
		float centerX = faceImage.c() + faceImage.e() / 2;
		float centerY = faceImage.d() + faceImage.f() / 2;
		/**
		 * second
		 */
		float secondR = faceImage.e() / 2 - secondHand.f();
		float secondPX = centerX + com.badlogic.gdx.math.b.c(rSecond) * secondR - secondHand.e() / 2;
		float secondPY = centerY  + com.badlogic.gdx.math.b.d(rSecond) * secondR;
		secondHand.a(secondPX, secondPY);
		secondHand.e(-rSecond);

		/**
		 * radii of the minute and hour rings
		 */
		float minuteR = faceImage.e() / 2 + 100 / 3f;
		float hourR = faceImage.e() / 2 - 100 / 3f  - secondHand.f();
		/**
		 * minute
		 */
		float minutePX = centerX + com.badlogic.gdx.math.b.c(rMinute) * (minuteR - 4) - minuteHand.e() / 2;
		float minutePY = centerY + com.badlogic.gdx.math.b.d(rMinute) * (minuteR - 4) - minuteHand.f() / 2;
		minuteHand.a(minutePX, minutePY);
		/**
		 * hour
		 */
		float hourPX = centerX + com.badlogic.gdx.math.b.c(rHour) * (hourR + 4) - hourHand.e() / 2;
		float hourPY = centerY + com.badlogic.gdx.math.b.d(rHour) * (hourR + 4) - hourHand.f() / 2;
		hourHand.a(hourPX, hourPY);
		
		shapeRenderer.a(com.badlogic.gdx.graphics.glutils.p.Filled);
		
		// Each ring is two calls with the same centre and angles. The first uses the hand colour,
		// the second uses backgroundColor with a radius 8 smaller, leaving an 8-wide band. The
		// start is 90 - r with extent r.
		shapeRenderer.a(b.a(minuteColor));
		shapeRenderer.a(centerX, centerY, minuteR, 90f-rMinute, rMinute);
		shapeRenderer.a(b.a(backgroundColor));
		shapeRenderer.a(centerX, centerY, minuteR - 8, 90f-rMinute, rMinute);
		
		shapeRenderer.a(b.a(hourColor));
		shapeRenderer.a(centerX, centerY, hourR + 8, 90f-rHour, rHour);
		shapeRenderer.a(b.a(backgroundColor));
		shapeRenderer.a(centerX, centerY, hourR, 90f-rHour, rHour);
		

		shapeRenderer.a();
		
		/**
		 * draw ui
		 */
		mainStage.a(g.b.getDeltaTime());
		mainStage.a();
		/**
		 * update digits
		 */
		String timeStr = (is24Hour ? new SimpleDateFormat("HHmm") : new SimpleDateFormat("hhmm")).format(date);
		digits[0].digit = timeStr.charAt(0) - '0';
		digits[1].digit = timeStr.charAt(1) - '0';
		digits[2].digit = timeStr.charAt(2) - '0';
		digits[3].digit = timeStr.charAt(3) - '0';
		
		/**
		 * update date labels
		 */
		if(showDate) {
			String msg = DateUtils.formatDate(now, dateFormat);
			dateLabel.a(msg);
		}
		if(showAmPm) {
			String msg = DateUtils.getAmPm(now);
			ampmLabel.a(msg);
		}
		
	}
	
	float clockSize;
	float handScale;

	com.badlogic.gdx.graphics.g2d.b ampmFont;
	com.badlogic.gdx.graphics.g2d.b dateFont;
	
	@Override
	public void a(int width, int height) {
		screenWidth = width;
		screenHeight = height;
		mainStage.a(width, height);
		backgroundStage.a(width, height);
		layout();
	}

	@Override
	public void offsetChange(float xOffset, float yOffset, float xOffsetStep,
			float yOffsetStep, int xPixelOffset, int yPixelOffset) {
		// In preview the offset is pinned to 0.5, the middle screen.
		offset = xOffset;
		if (preview)
			offset = 0.5f;
	}

	@Override
	public void previewStateChange(boolean isPreview) {
		preview = isPreview;
	}
	
}
