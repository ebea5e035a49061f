/*
 * Live wallpaper renderer that draws a ring clock with libGDX: a tinted background disc, a face
 * image, hour and minute arcs that grow clockwise from twelve o'clock with a dot riding each, a
 * second hand circling the face, four digit actors and optional date and AM/PM labels. create
 * loads the texture atlas synchronously and builds two stages, then layout reads every setting
 * from LCLiveWallpaper.prefs and rebuilds all actors; resize runs layout again. render draws in a
 * fixed order each frame: background stage, then the arcs, then the main stage on top, and finally
 * refreshes digits and labels from the current time.
 */
package com.selreza.ringsclock;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.TextureLoader.TextureParameter;
import com.badlogic.gdx.backends.android.AndroidWallpaperListener;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.viewport.ScreenViewport;

import net.margaritov.preference.colorpicker.b;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class ClockRenderer implements AndroidWallpaperListener, ApplicationListener {
	/**
	 * Size of one unit of a 500-unit reference square, taken from the shorter screen side; e.g. a
	 * 1080x1920 screen gives 2.16.
	 */
	public static float scale;
	
	private Image backgroundImage;
	private Image secondHand;
	private Image minuteHand;
	private Image hourHand;
	private Image faceImage;
	private Group backgroundGroup;
	private Group faceGroup;
	/**
	 * stage for main ui(background & face)
	 */
	private Stage mainStage;
	/**
	 * stage for background
	 */
	private Stage backgroundStage;
	private TextureParameter textureParams;
	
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
	
	/**
	 * Fixed at construction; layout reads it only for the first digit and label text, which render
	 * replaces each frame from a fresh Calendar.
	 */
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
	
	TextureAtlas atlas;
	Texture bgTexture;
	/**
	 * HHmm order: indexes 0 and 1 hold the hour, 2 and 3 the minutes.
	 */
	DigitActor[] digits = new DigitActor[4];

	Label dateLabel;
	Label ampmLabel;
	
	/**
	 * sprite batch
	 */
	SpriteBatch batch;
	
	/**
	 * file resolver for the asset manager
	 */
	FileResolver resolver = new FileResolver();
	
	/**
	 * use shape renderer to draw shape
	 */
	ShapeRenderer shapeRenderer;
	
	AssetManager assets;
	
	/**
	 * Must run before resize or render, which use the stages and actors built here;
	 * LCLiveWallpaper.prefs must already be set since layout reads it.
	 */
	@Override
	public void create() {
		/**
		 * load texture atlas
		 */
		assets = new AssetManager(resolver);
		
		// Mipmaps keep the atlas smooth when images are drawn smaller than their pixel size.
		textureParams = new TextureParameter();
		textureParams.genMipMaps = true;
		textureParams.minFilter = TextureFilter.MipMapLinearNearest;
		textureParams.magFilter = TextureFilter.Linear;
		
		assets.load("data/images.png", Texture.class, textureParams);
		assets.load("data/images.pack", TextureAtlas.class);
		
		// Blocks until both assets are loaded, so layout can take the atlas straight from
		// assets.get.
		assets.finishLoading();
		/**
		 * finish loading texture atlas
		 */
		
		batch = new SpriteBatch();
		mainStage = new Stage(new ScreenViewport());
		backgroundStage = new Stage(new ScreenViewport());
		layout();
	}
	
	/**
	 * Can run repeatedly: it disposes the previous ShapeRenderer and fonts and clears both stages
	 * before building new actors.
	 */
	private void layout() {
		if (shapeRenderer != null)
			shapeRenderer.dispose();
		shapeRenderer = new ShapeRenderer();
		screenWidth = Gdx.graphics.getWidth();
		screenHeight = Gdx.graphics.getHeight();
		
		/**
		 * read preferences
		 */
		showDate = LCLiveWallpaper.prefs.getBoolean("settings_clock_date_show", false);
		showAmPm = LCLiveWallpaper.prefs.getBoolean("settings_clock_date_ampm_show", false);
		// Stored as a string; a non-numeric value throws NumberFormatException here, as does a bad
		// settings_size below.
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
		// Both fonts are created together, so checking one shows whether both need disposing.
		if (ampmFont != null) {
			ampmFont.dispose();
			dateFont.dispose();
		}
		ampmFont = new BitmapFont(fontH.ampmFontData, fontH.ampmFontData.regions[0], false);
		dateFont = new BitmapFont(fontH.dateFontData, fontH.dateFontData.regions[0], false);
		
		backgroundName = LCLiveWallpaper.prefs.getString("settings_bg", "none");
		is24Hour = LCLiveWallpaper.prefs.getBoolean("settings_is_24hour", true);
		
		/**
		 * first clear old stages
		 */
		mainStage.clear();
		backgroundStage.clear();
		
		// init global scale
		scale = Math.min(screenHeight, screenWidth) / 500f;
		// init size
		clockSize = scale * Float.parseFloat(LCLiveWallpaper.prefs.getString("settings_size", "0.9"));
		// Example: 1080x1920 with size 0.9 gives scale 2.16, clockSize 1.944 and handScale about
		// 1.555; face, hands and digits use handScale, the background disc the larger clockSize.
		handScale = 0.8f * clockSize;
		float bgFactor = clockSize;
		/**
		 * create main group
		 */
		faceGroup = new Group();
		backgroundGroup = new Group();
		faceGroup.setSize(screenWidth, screenHeight);
		faceGroup.setPosition(0, 0);
		backgroundGroup.setSize(screenWidth, screenHeight);
		backgroundGroup.setPosition(0,0);
		/**
		 * create face image
		 */
		atlas = assets.get("data/images.pack", TextureAtlas.class);
		faceImage = new Image(atlas.findRegion(markerStyle));
		faceImage.setSize(faceImage.getWidth() * handScale, faceImage.getHeight() * handScale);
		// Centred horizontally; since stage y grows upward, two thirds of the free height below it
		// puts the clock above screen centre.
		faceImage.setPosition((screenWidth - faceImage.getWidth()) / 2, (screenHeight - faceImage.getHeight()) * 2 / 3);
		// Only the kedu1 and kedu2 marker styles are tinted with markerColor.
		if (markerStyle.equals("kedu1") || markerStyle.equals("kedu2"))
		faceImage.setColor(b.a(markerColor));
		/**
		 * create background image
		 */
		backgroundImage = new Image(atlas.findRegion("panbg"));
		backgroundImage.setSize(backgroundImage.getWidth() * bgFactor, backgroundImage.getHeight() * bgFactor);
		// Centred on the face's centre so the disc lies behind it.
		backgroundImage.setPosition(
				faceImage.getX() + faceImage.getWidth() / 2 - backgroundImage.getWidth() / 2, 
				faceImage.getY() + faceImage.getHeight() / 2 - backgroundImage.getHeight() / 2
				);
		backgroundImage.setColor(b.a(backgroundColor));
		backgroundGroup.addActor(backgroundImage);
		backgroundStage.addActor(backgroundGroup);
		
		faceGroup.addActor(faceImage);
		/**
		 * create the hour hand
		 */
		hourHand = new Image(atlas.findRegion("kedu2_dot"));
		hourHand.setSize(hourHand.getWidth() * handScale, hourHand.getHeight() * handScale);
		// Starting spot at the top centre of the face; render repositions the dot every frame.
		hourHand.setPosition(
				faceImage.getX() + faceImage.getWidth() / 2 - hourHand.getWidth() / 2, 
				faceImage.getY() + faceImage.getHeight() - hourHand.getHeight());
		hourHand.setColor(b.a(hourColor));
		
		faceGroup.addActor(hourHand);
		/**
		 * create the minute hand
		 */
		minuteHand = new Image(atlas.findRegion("kedu2_dot"));
		minuteHand.setSize(minuteHand.getWidth() * handScale, minuteHand.getHeight() * handScale);
		minuteHand.setPosition(
				faceImage.getX() + faceImage.getWidth() / 2 - minuteHand.getWidth() / 2, 
				faceImage.getY() + faceImage.getHeight() - minuteHand.getHeight());
		minuteHand.setColor(b.a(minuteColor));
		
		faceGroup.addActor(minuteHand);
		
		/**
		 * create the second hand
		 */
		secondHand = new Image(atlas.findRegion(markerStyle + "_dot"));
		secondHand.setSize(secondHand.getWidth() * handScale, secondHand.getHeight() * handScale);
		secondHand.setPosition(
				faceImage.getX() + faceImage.getWidth() / 2 - secondHand.getWidth() / 2, 
				faceImage.getY() + faceImage.getHeight() - secondHand.getHeight());
		// The pivot is the bottom centre because origin y stays 0; render puts that point on the
		// circle, so the rotated hand points outward.
		secondHand.setOriginX(secondHand.getWidth() / 2);
		secondHand.setColor(b.a(secondColor));
		faceGroup.addActor(secondHand);
		
		/**
		 * init digits and date and am/pm labels
		 */
		float centerX = faceImage.getX() + faceImage.getWidth() / 2;
		float centerY = faceImage.getY() + faceImage.getHeight() / 2;
		float x = 0, y = 0;
		/**
		 * get current time
		 */
		Date date = calendar.getTime();
		// Always four characters; 12-hour mode uses hh, so 13:05 becomes 0105.
		String timeStr = (is24Hour?new SimpleDateFormat("HHmm"):new SimpleDateFormat("hhmm")).format(date);
		
		/**
		 * create digits
		 */
		// digit 2
		digits[1] = new DigitActor(atlas);
		digits[1].digit = timeStr.charAt(1) - '0';
		x = centerX - digits[1].getWidth();
		y = centerY - digits[1].getHeight() / 2;
		digits[1].setPosition(x, y);
		digits[1].setColor(b.a(hourColor));
		faceGroup.addActor(digits[1]);
		//digit 1
		digits[0] = new DigitActor(atlas);
		digits[0].digit = timeStr.charAt(0) - '0';
		x = digits[1].getX() - digits[0].getWidth();
		y = centerY - digits[0].getHeight() / 2;
		digits[0].setPosition(x, y);
		digits[0].setColor(b.a(hourColor));
		faceGroup.addActor(digits[0]);
		//digit 3
		digits[2] = new DigitActor(atlas);
		digits[2].digit = timeStr.charAt(2) - '0';
		x = centerX;
		y = centerY - digits[2].getHeight() / 2;
		digits[2].setPosition(x, y);
		digits[2].setColor(b.a(minuteColor));
		faceGroup.addActor(digits[2]);
		//digit 4
		digits[3] = new DigitActor(atlas);
		digits[3].digit = timeStr.charAt(3) - '0';
		x = centerX + digits[2].getWidth();
		y = centerY - digits[3].getHeight() / 2;
		digits[3].setPosition(x, y);
		digits[3].setColor(b.a(minuteColor));
		faceGroup.addActor(digits[3]);

		/**
		 * ampm label
		 */
		if(showAmPm) {
			LabelStyle style = new LabelStyle(ampmFont, b.a(dateAmPmColor));
			String text = DateUtils.getAmPm(calendar);
			// The label is sized to the laid-out text so it fits the string exactly.
			float width = new GlyphLayout(ampmFont, text).width;
			float height = new GlyphLayout(ampmFont, text).height;
			ampmLabel = new Label(text, style);
			ampmLabel.setSize(width, height);
			// Sits right after the last minute digit, on the same y.
			ampmLabel.setPosition(digits[3].getX() + digits[3].getWidth(), digits[3].getY());
			faceGroup.addActor(ampmLabel);
		}
		
		/**
		 * date label
		 */
		if(showDate) {
			LabelStyle style = new LabelStyle(dateFont, b.a(dateColor));
			String text = DateUtils.formatDate(calendar, dateFormat);
			float width = new GlyphLayout(dateFont, text).width;
			float height = new GlyphLayout(dateFont, text).height;
			dateLabel = new Label(text, style);
			dateLabel.setSize(width, height);
			// Centred under the face centre, 8*scale below the bottom edge of the hour digits.
			dateLabel.setPosition(faceImage.getX() + faceImage.getWidth() / 2 - width / 2, digits[0].getY() - height - 8 * scale);
			faceGroup.addActor(dateLabel);
		}
		
		/**
		 * add background group to the stage drawn before the rings
		 */
		if(!backgroundName.equals("none")) {
			backgroundStage.addActor(backgroundGroup);
		}
		/**
		 * add to stages
		 */
		mainStage.addActor(faceGroup);
	}

	@Override
	public void dispose() {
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
	public void render() {
		// Only the colour buffer is cleared; the whole scene is redrawn every frame.
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// Drawn first so the arcs and main stage land on top of the disc.
		backgroundStage.act(Gdx.graphics.getDeltaTime());
		backgroundStage.draw();

		Calendar now = Calendar.getInstance();
		Date date = now.getTime();
		// Degrees clockwise from twelve: e.g. 15 s gives 90, 20 min gives 120.
		float rSecond = date.getSeconds() * 360 / 60f;
		float rMinute = date.getMinutes() * 360 / 60f;
		int hour = date.getHours();
		// Hours 13 to 23 become 1 to 11; 0 stays 0 and 12 stays 12, which is 360 degrees.
		hour = hour > 12 ? hour - 12 : hour;
		// Adds the minute's share of one 30-degree step, e.g. 3:30 gives 90 + 15 = 105 degrees.
		float rHour = hour * 360 / 12f + (date.getMinutes() / 60f) * (360 / 12f);

		/**
		 * position the hands
		 */
		//center of the clock face
		float centerX = faceImage.getX() + faceImage.getWidth() / 2;
		float centerY = faceImage.getY() + faceImage.getHeight() / 2;
		/**
		 * second
		 */
		float secondR = faceImage.getWidth() / 2 - secondHand.getHeight();
		// sin for x and cos for y turn a clockwise-from-twelve angle into a point: at 90 degrees
		// sin is 1 and cos is 0, so the hand sits right of centre.
		float secondPX = centerX + MathUtils.sinDeg(rSecond) * secondR - secondHand.getWidth() / 2;
		float secondPY = centerY  + MathUtils.cosDeg(rSecond) * secondR;
		secondHand.setPosition(secondPX, secondPY);
		// Negated because scene2d rotation is counterclockwise while the angle runs clockwise.
		secondHand.setRotation(-rSecond);

		/**
		 * radii of the minute and hour rings
		 */
		float minuteR = faceImage.getWidth() / 2 + 100 / 3f;
		float hourR = faceImage.getWidth() / 2 - 100 / 3f  - secondHand.getHeight();
		/**
		 * minute
		 */
		float minutePX = centerX + MathUtils.sinDeg(rMinute) * (minuteR - 4) - minuteHand.getWidth() / 2;
		float minutePY = centerY + MathUtils.cosDeg(rMinute) * (minuteR - 4) - minuteHand.getHeight() / 2;
		minuteHand.setPosition(minutePX, minutePY);
		/**
		 * hour
		 */
		float hourPX = centerX + MathUtils.sinDeg(rHour) * (hourR + 4) - hourHand.getWidth() / 2;
		float hourPY = centerY + MathUtils.cosDeg(rHour) * (hourR + 4) - hourHand.getHeight() / 2;
		hourHand.setPosition(hourPX, hourPY);
		
		// Shapes go between the two stages: above the background disc, below the face, dots and
		// digits.
		shapeRenderer.begin(ShapeType.Filled);
		
		shapeRenderer.setColor(b.a(minuteColor));
		// arc sweeps counterclockwise from its start, so start 90 - r with sweep r fills from the
		// current angle back to twelve; at 20 min that is -30 to 90 degrees.
		shapeRenderer.arc(centerX, centerY, minuteR, 90f-rMinute, rMinute);
		// The background-colour arc over the inner part leaves an 8-unit ring; it must follow the
		// coloured arc or nothing would be hollowed.
		shapeRenderer.setColor(b.a(backgroundColor));
		shapeRenderer.arc(centerX, centerY, minuteR - 8, 90f-rMinute, rMinute);
		
		shapeRenderer.setColor(b.a(hourColor));
		shapeRenderer.arc(centerX, centerY, hourR + 8, 90f-rHour, rHour);
		shapeRenderer.setColor(b.a(backgroundColor));
		shapeRenderer.arc(centerX, centerY, hourR, 90f-rHour, rHour);
		

		shapeRenderer.end();
		
		/**
		 * draw ui
		 */
		mainStage.act(Gdx.graphics.getDeltaTime());
		mainStage.draw();
		/**
		 * update digits
		 */
		String timeStr = (is24Hour ? new SimpleDateFormat("HHmm") : new SimpleDateFormat("hhmm")).format(date);
		// Subtracting '0' turns each character into its value 0 to 9.
		digits[0].digit = timeStr.charAt(0) - '0';
		digits[1].digit = timeStr.charAt(1) - '0';
		digits[2].digit = timeStr.charAt(2) - '0';
		digits[3].digit = timeStr.charAt(3) - '0';
		
		/**
		 * update date labels
		 */
		if(showDate) {
			String msg = DateUtils.formatDate(now, dateFormat);
			dateLabel.setText(msg);
		}
		if(showAmPm) {
			String msg = DateUtils.getAmPm(now);
			ampmLabel.setText(msg);
		}
		
	}
	
	float clockSize;
	float handScale;

	BitmapFont ampmFont;
	BitmapFont dateFont;
	
	@Override
	public void resize(int width, int height) {
		// Viewports are updated with the camera centred, then the scene is rebuilt so scale and
		// positions follow the new size.
		screenWidth = width;
		screenHeight = height;
		mainStage.getViewport().update(width, height, true);
		backgroundStage.getViewport().update(width, height, true);
		layout();
	}

	@Override
	public void offsetChange(float xOffset, float yOffset, float xOffsetStep,
			float yOffsetStep, int xPixelOffset, int yPixelOffset) {
		// Keeps the launcher's horizontal scroll position, pinned to the middle value in preview.
		offset = xOffset;
		if (preview)
			offset = 0.5f;
	}

	@Override
	public void previewStateChange(boolean isPreview) {
		preview = isPreview;
	}

	@Override
	public void iconDropped(int x, int y) {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}
}
