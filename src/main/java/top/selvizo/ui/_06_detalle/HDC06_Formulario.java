/*
 * Binds one form item from an ObjDetalle to a row view and builds the answer control that edits
 * it. The constructor looks up the row's widgets and registers click handling. mConfiguracion must
 * then be called with the item: it sets text sizes from the active user's settings, fills the
 * labels, builds the answer control into llExtra, and leaves only the name and status icon
 * visible. iComplemento1 picks the control kind, and each control writes the user's choice back
 * into the item's sRespuesta while switching imaImagen between the answered and unanswered icons.
 * Clicking the row, name, description or expand icon opens or closes the answer area.
 */
package top.selvizo.ui._06_detalle;

import android.content.res.Resources;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.StringTokenizer;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjDetalle;
import top.selvizo.ui.objeto.UsuarioActivo;

public class HDC06_Formulario implements View.OnClickListener {

	//Controles
	private TextView
			lblNombre, lblDescripcion, lblComentario, lblValor, lblComplemento2, lblComplemento3;
	private ImageView imaImagen, imaVer;
	/**
	 * Holds the answer control built at run time by mCrearExtras; it starts hidden and only the
	 * click toggle shows it.
	 */
	private LinearLayout llExtra;

	//Variables
	private ObjDetalle oObjeto;

	//Global
	private final Resources recurso;
	private final UsuarioActivo oUsuarioActivo;
	private final View view;

	public HDC06_Formulario(View view) {
		this.view = view;
		recurso = view.getContext().getResources();
		oUsuarioActivo = UsuarioActivo.getInstance(view.getContext());
		// Widgets must be looked up before mEventos attaches listeners to them.
		mComponentes();
		mEventos();
	}

	/**
	 * Instaciar o crear los objetos
	 */
	private void mComponentes() {
		lblNombre = view.findViewById(R.id.lblNombre);
		lblDescripcion = view.findViewById(R.id.lblDescripcion);
		lblComentario = view.findViewById(R.id.lblComentario);
		lblValor = view.findViewById(R.id.lblValor);
		lblComplemento2 = view.findViewById(R.id.lblComplemento2);
		lblComplemento3 = view.findViewById(R.id.lblComplemento3);
		llExtra = view.findViewById(R.id.llExtra);
		imaImagen = view.findViewById(R.id.imaImagen);
		imaVer = view.findViewById(R.id.imaVer);
	}

	/**
	 * Crear eventos
	 */
	private void mEventos() {
		view.setOnClickListener(this);
		lblNombre.setOnClickListener(this);
		lblDescripcion.setOnClickListener(this);
		imaVer.setOnClickListener(this);
	}

	/**
	 * Metodo para configrar las vistas para el objeto de detalle en formulario.
	 *
	 * @param oObjeto objeto de detalle con informacion para imprimir.
	 */
	public void mConfiguracion(ObjDetalle oObjeto) {
		// Only the reference is kept, so every answer listener later writes into the caller's
		// object.
		this.oObjeto = oObjeto;
		mTamLetras();
		mCargarDatos();
		// mOcultar hides everything and mMostrar then turns the name and icon back on, so the net
		// result is that only those two stay visible.
		mOcultar();
		mMostrar();
	}

	/**
	 * Metodo para manejar el tamaño de la letra para los objetos de detalle en formulario.
	 */
	private void mTamLetras() {
		lblNombre.setTextSize(oUsuarioActivo.getiLetraT());
		lblDescripcion.setTextSize(oUsuarioActivo.getiLetraD());
		lblComentario.setTextSize(oUsuarioActivo.getiLetraC());
		lblValor.setTextSize(oUsuarioActivo.getiLetraD());
		lblComplemento2.setTextSize(oUsuarioActivo.getiLetraC());
		lblComplemento3.setTextSize(oUsuarioActivo.getiLetraC());
	}

	/**
	 * Metodo para cargar informacion al objeto de detalle en formulario.
	 */
	private void mCargarDatos() {
		lblNombre.setText(oObjeto.sNombre);
		lblDescripcion.setText(oObjeto.sDescripcion);
		lblComentario.setText(oObjeto.sComentario);
		lblValor.setText(oObjeto.sValor);
		lblComplemento2.setText(oObjeto.sComplemento2);
		lblComplemento3.setText(oObjeto.sComplemento3);

		// When sComplemento2 is "1", the name is rewritten through the formato_asterisco string
		// resource with the loaded name as its argument.
		if (oObjeto.sComplemento2.equals("1"))
			lblNombre.setText(getsFormatoAsterisco(lblNombre.getText().toString()));

		mCrearExtras();
	}

	/**
	 * Metodo para dar formato de asterisco a un texto.
	 *
	 * @param texto texto a formatear.
	 * @return string con formato de asterisco.
	 */
	private String getsFormatoAsterisco(String texto) {
		return view.getContext().getResources().getString(R.string.formato_asterisco, texto);
	}

	/**
	 * Metodo para ocultar informacion al objeto ui visual de detalle en formulario.
	 */
	private void mOcultar() {
		imaImagen.setVisibility(View.GONE);
		lblNombre.setVisibility(View.GONE);
		lblDescripcion.setVisibility(View.GONE);
		lblComentario.setVisibility(View.GONE);
		lblValor.setVisibility(View.GONE);
		lblComplemento2.setVisibility(View.GONE);
		lblComplemento3.setVisibility(View.GONE);
	}

	/**
	 * Metodo para mostrar informacion al objeto ui visual de detalle en formulario.
	 */
	private void mMostrar() {
		lblNombre.setVisibility(View.VISIBLE);
		lblDescripcion.setVisibility(View.GONE);
		lblComentario.setVisibility(View.GONE);
		lblValor.setVisibility(View.GONE);
		lblComplemento2.setVisibility(View.GONE);
		lblComplemento3.setVisibility(View.GONE);

		imaImagen.setVisibility(View.VISIBLE);
		// The icon shows formulario_on when an answer is already stored and formulario_off when
		// sRespuesta is empty.
		imaImagen.setImageResource(!oObjeto.sRespuesta.isEmpty() ?
				R.drawable.formulario_on : R.drawable.formulario_off);
	}

	/**
	 * Metodo para crear informacion a la configuracion de detalle en formulario.
	 */
	private void mCrearExtras() {
		// mConfiguracion can be called again for another item, so old controls are cleared and the
		// area is collapsed before rebuilding.
		llExtra.removeAllViews();
		llExtra.setVisibility(View.GONE);
		imaVer.setImageResource(R.drawable.i_expandir_off);

		int iComplemento1 = oObjeto.iComplemento1;
		// Options come from sDescripcion split on "#". When sComentario splits into the same
		// count, each option gets its comment appended after a tab, so "A#B" with "x#y" gives
		// "A\tx" and "B\ty". A count mismatch leaves the options bare.
		String[] sTxt = oObjeto.sDescripcion.split("#");
		String[] txt2 = oObjeto.sComentario.split("#");
		if (txt2.length == sTxt.length)
			for (int ii = 0; ii < sTxt.length; ii++)
				sTxt[ii] += "\t" + txt2[ii];
		String sRespuesta = oObjeto.sRespuesta;
		LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// Any value other than 1 to 7 builds no control and leaves llExtra empty.
		switch (iComplemento1) {
			case 1: {
				RadioGroup radioGroup = new RadioGroup(view.getContext());
				radioGroup.setLayoutParams(lParams);
				for (String i : sTxt) {
					RadioButton rbtn = new RadioButton(view.getContext());
					rbtn.setText(i);
					rbtn.setLayoutParams(lParams);
					// Stored answers are matched against the full option text, including any
					// appended comment.
					rbtn.setChecked(i.equals(sRespuesta));
					rbtn.setOnClickListener(v -> {
						oObjeto.sRespuesta = rbtn.getText().toString();
						imaImagen.setImageResource(R.drawable.formulario_on);
					});
					radioGroup.addView(rbtn);
				}
				llExtra.addView(radioGroup);
			} break;
			case 2: {
				Spinner spinner = new Spinner(view.getContext());
				// Slot 0 holds the elegir_opcion placeholder and the options are shifted by one.
				// For options {"A","B"} with answer "B", the list is {placeholder,"A","B"} and p
				// becomes 2.
				String[] item = new String[sTxt.length + 1];
				item[0] = view.getContext().getResources().getString(R.string.elegir_opcion);
				int i = 0;
				int p = 0;
				while (i < sTxt.length) {
					item[i + 1] = sTxt[i];
					if (sTxt[i].equals(sRespuesta)) p = i + 1;
					i++;
				}
				ArrayAdapter<String> adapter =
						new ArrayAdapter<>(
								view.getContext(),
								android.R.layout.simple_spinner_dropdown_item,
								item);
				spinner.setAdapter(adapter);
				spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
						// Position 0 is the placeholder, so picking it stores nothing.
						if (pos > 0) {
							oObjeto.sRespuesta = parent.getItemAtPosition(pos).toString();
							imaImagen.setImageResource(R.drawable.formulario_on);
						}
					}

					public void onNothingSelected(AdapterView<?> parent) {
						oObjeto.sRespuesta = "";
						imaImagen.setImageResource(R.drawable.formulario_off);
					}
				});
				// Restores the stored answer's position; p stays 0, the placeholder, when no
				// option matches.
				spinner.setSelection(p);
				llExtra.addView(spinner);
			} break;
			case 3: {
				EditText txt = new EditText(view.getContext());
				txt.setLayoutParams(lParams);
				txt.setMaxLines(3);
				txt.setText(sRespuesta);
				// Losing or gaining focus and each key event both re-read the trimmed text, so
				// blank input clears the answer and shows the off icon.
				txt.setOnFocusChangeListener((v, hasFocus) -> {
					oObjeto.sRespuesta = txt.getText().toString().trim();
					imaImagen.setImageResource(oObjeto.sRespuesta.isEmpty()
							? R.drawable.formulario_off : R.drawable.formulario_on);
				});
				txt.setOnKeyListener((v, keyCode, event) -> {
					oObjeto.sRespuesta = txt.getText().toString().trim();
					imaImagen.setImageResource(oObjeto.sRespuesta.isEmpty()
							? R.drawable.formulario_off : R.drawable.formulario_on);
					// Returning false leaves the key event unconsumed, so the EditText still
					// handles it.
					return false;
				});
				llExtra.addView(txt);
			} break;
			case 4: {
				// Check boxes stack vertically, one per option.
				llExtra.setOrientation(LinearLayout.VERTICAL);
				for (String i : sTxt) {
					CheckBox c = new CheckBox(view.getContext());
					c.setLayoutParams(lParams);
					c.setOnClickListener(v -> {
						if (c.isChecked()) {
							oObjeto.sRespuesta = mAgregarRespuesta(c.getText().toString());
						} else {
							oObjeto.sRespuesta = mQuitarRespuesta(c.getText().toString());
						}
						if (oObjeto.sRespuesta.isEmpty()) {
							imaImagen.setImageResource(R.drawable.formulario_off);
						} else {
							imaImagen.setImageResource(R.drawable.formulario_on);
						}
					});
					c.setText(i);
					// Padding both sides with "|" matches whole entries only: with answer "AB|C",
					// option "A" tests "|A|" against "|AB|C|" and stays unchecked.
					c.setChecked(("|" + sRespuesta + "|").contains("|" + i + "|"));
					llExtra.addView(c);
				}
			} break;
			case 5: {
				SeekBar seekBar = new SeekBar(view.getContext());
				String[] sRango = oObjeto.sComplemento3.split("-");
				seekBar.setLayoutParams(lParams);
				// sComplemento3 is read as "low-high" and only the part after the dash is used as
				// the maximum, so "0-10" gives a max of 10. A value without a dash or with a
				// non-number throws.
				seekBar.setMax(Integer.parseInt(sRango[1]));
				// An empty answer starts the bar at 0. A non-numeric stored answer throws
				// NumberFormatException.
				seekBar.setProgress(Integer.parseInt((sRespuesta.isEmpty()) ? "0" : sRespuesta));
				seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
					public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
						if(progress < 0) {
							progress = 0;
							imaImagen.setImageResource(R.drawable.formulario_off);
						} else {
							imaImagen.setImageResource(R.drawable.formulario_on);
						}
						oObjeto.sRespuesta = String.valueOf(progress);
					}

					public void onStartTrackingTouch(SeekBar seekBar) {
					}

					public void onStopTrackingTouch(SeekBar seekBar) {
						// On release the stored value is rewritten, and a progress of 0 counts as
						// unanswered.
						oObjeto.sRespuesta = String.valueOf(seekBar.getProgress());
						imaImagen.setImageResource(seekBar.getProgress() > 0
								? R.drawable.formulario_on : R.drawable.formulario_off);
					}
				});
				llExtra.addView(seekBar);
			}
			break;
			case 6: {
				RatingBar ratingBar = new RatingBar(view.getContext());
				String[] sCantidad = oObjeto.sComplemento3.split("-");
				ratingBar.setLayoutParams(
						new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.WRAP_CONTENT,
								LinearLayout.LayoutParams.WRAP_CONTENT));
				// The star count is read from sComplemento3 the same way as the seek bar range.
				ratingBar.setMax(Integer.parseInt(sCantidad[1]));
				ratingBar.setRating(Integer.parseInt((sRespuesta.isEmpty()) ? "0" : sRespuesta));
				ratingBar.setOnRatingBarChangeListener((ratingBar1, rating, fromUser) -> {
					if(rating < 0) {
						rating = 0;
						imaImagen.setImageResource(R.drawable.formulario_off);
					} else {
						imaImagen.setImageResource(R.drawable.formulario_on);
					}
					// Stores the whole-star part only, so a rating of 3.5 is saved as "3".
					oObjeto.sRespuesta = String.valueOf((int) rating);
				});
				llExtra.addView(ratingBar);
			}
			break;
			case 7: {
				llExtra.setOrientation(LinearLayout.HORIZONTAL);
				// Options are laid out side by side as image buttons. The image depends on the
				// option count: two options get imagen_0 and imagen_3, three get imagen_0,
				// imagen_2 and imagen_4, and four or five get imagen_0 through imagen_4 in order.
				// A sixth option or later gets no image.
				for (int x = 0; x < sTxt.length; x++) {
					ImageButton btnimagen = new ImageButton(view.getContext());
					LinearLayout.LayoutParams params =
							new LinearLayout.LayoutParams(
									LinearLayout.LayoutParams.WRAP_CONTENT,
									LinearLayout.LayoutParams.WRAP_CONTENT);
					params.setMarginStart(4);
					// Position 0 gets no margin params; the other positions get a 4-pixel start
					// margin.
					switch (x) {
						case 0:
							btnimagen.setImageResource(R.drawable.imagen_0);
							break;
						case 1:
							if (sTxt.length == 2)
								btnimagen.setImageResource(R.drawable.imagen_3);
							else if (sTxt.length > 3)
								btnimagen.setImageResource(R.drawable.imagen_1);
							else
								btnimagen.setImageResource(R.drawable.imagen_2);
							btnimagen.setLayoutParams(params);
							break;
						case 2:
							if (sTxt.length > 3)
								btnimagen.setImageResource(R.drawable.imagen_2);
							else
								btnimagen.setImageResource(R.drawable.imagen_4);
							btnimagen.setLayoutParams(params);
							break;
						case 3:
							btnimagen.setImageResource(R.drawable.imagen_3);
							btnimagen.setLayoutParams(params);
							break;
						case 4:
							btnimagen.setImageResource(R.drawable.imagen_4);
							btnimagen.setLayoutParams(params);
							break;
					}
					// The option text is captured per button so each click stores its own value.
					final String sImagen = sTxt[x];
					btnimagen.setBackgroundResource(
							sImagen.equals(sRespuesta)
									? R.drawable.imagen_on : R.drawable.imagen_off);
					btnimagen.setPadding(4, 4, 4, 4);
					btnimagen.setOnClickListener(v -> {
						oObjeto.sRespuesta = sImagen;
						// All siblings are reset to the off background first, so only the clicked
						// button shows as selected.
						mCambiarFondo();
						btnimagen.setBackgroundResource(R.drawable.imagen_on);
						imaImagen.setImageResource(R.drawable.formulario_on);
					});
					llExtra.addView(btnimagen);
				}
			} break;
		}
	}

	/**
	 * Metodo para cambiar fondo de imagen al objeto de detalle en formulario.
	 */
	private void mCambiarFondo() {
		// Every child of llExtra is reset, so this relies on llExtra holding only the image
		// buttons of case 7.
		for (int i = 0; i < llExtra.getChildCount(); i++) {
			llExtra.getChildAt(i).setBackgroundResource(R.drawable.imagen_off);
		}
	}

	/**
	 * Metodo para registrar los eventos click en la ui vista al formulario.
	 *
	 * @param view vista que recibio el click
	 */
	@Override
	public void onClick(View view) {
		// The parameter shadows the field, so this.view refers to the whole row.
		if (view == imaVer || view == lblNombre || view == lblDescripcion || view == this.view) {
			mEventoFormulario();
		}
	}

	/**
	 * Metodo para crear evento click en el formulario del objeto de detalle.
	 */
	private void mEventoFormulario() {
		// Visibility is the only toggle state; the expand icon is switched to match it.
		if (llExtra.getVisibility() == View.GONE) {
			llExtra.setVisibility(View.VISIBLE);
			imaVer.setImageResource(R.drawable.i_expandir_on);
		} else {
			llExtra.setVisibility(View.GONE);
			imaVer.setImageResource(R.drawable.i_expandir_off);
		}
	}

	/**
	 * Metodo para agregar respuesta al objeto de detalle de formulario.
	 *
	 * @param sResp el texto de la respuesta.
	 * @return el string con el texto de la respuesta.
	 */
	public String mAgregarRespuesta(String sResp) {
		// Adds the value only if it is not already a "|"-separated entry; otherwise the current
		// string is returned unchanged. Adding "B" to "A" gives "A|B", and adding "B" to an empty
		// answer gives "B".
		boolean bd = false;
		StringTokenizer stelem = new StringTokenizer(oObjeto.sRespuesta,"|");
		while(stelem.hasMoreTokens()) {
			if(sResp.equals(stelem.nextToken())) {
				sResp = oObjeto.sRespuesta;
				bd = true;
				break;
			}
		}
		if(!bd) {
			sResp = oObjeto.sRespuesta.isEmpty() ?
					sResp : oObjeto.sRespuesta + "|" + sResp;
		}
		return sResp;
	}

	/**
	 * Metodo para quitar respuesta al objeto de detalle de formulario.
	 *
	 * @param sResp el texto de la respuesta.
	 * @return el string con el texto de la respuesta.
	 */
	public String mQuitarRespuesta(String sResp) {
		// Removal drops each "|"-separated token equal to the value and keeps the others in order.
		// Removing "B" from "A|B" gives "A".
		StringBuilder sTexto = new StringBuilder();
		StringTokenizer stelem = new StringTokenizer(oObjeto.sRespuesta, "|");
		while (stelem.hasMoreTokens()) {
			String sToken = stelem.nextToken();
			if (!sToken.equals(sResp)) {
				// The separator goes only between kept entries, so removing the first entry leaves
				// no leading "|".
				if (sTexto.length() > 0) sTexto.append("|");
				sTexto.append(sToken);
			}
		}
		return sTexto.toString();
	}
}
