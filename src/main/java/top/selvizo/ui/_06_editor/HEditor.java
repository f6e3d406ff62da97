/*
 * Binds one editable detail record (ObjDetalle) to a list row and writes the user's edits straight
 * back into that record. bindTitular stores the record in oObjeto, fills five text fields and sets
 * up the type, promotion and visibility spinners. It then hides every control with mOcultar and
 * shows again the ones that belong to the record's type code with mMostrar. The type code iTDD is
 * both the record's kind and the selected position of cbxTipoArchivo, so picking another item
 * rewrites iTDD and lays the row out again. Text listeners, spinner listeners and click actions
 * all read and change the same oObjeto, and some actions hand it to dialogs through the shared
 * session object.
 */
package top.selvizo.ui._06_editor;

import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjDetalle;
import top.selvizo.data.source.basedatos.MDetalle;
import top.selvizo.data.source.recurso.TextoRecurso;
import top.selvizo.ui.HItem;
import top.selvizo.ui._07_edicion.FDOpcionImagen;
import top.selvizo.ui.dialogo.FDCarrusel;
import top.selvizo.ui.dialogo.FDConfirmar;
import top.selvizo.ui.dialogo.FDTipoPromocion;

/**
 * Objeto ViewHolder, permite editar un detalle
 */
public class HEditor extends HItem {
    /**
     * Instance field initializers run after the HItem constructor returns, so itemView already
     * exists when the resource holder is fetched from its context.
     */
    private final TextoRecurso recurso = TextoRecurso.getInstance(itemView.getContext());
    /**
     * Slot n holds the title layout of txtParte(n+1). mMostrar copies each field's visibility onto
     * the slot with the same offset, and the promotion listener toggles slot 2, which is the third
     * field's title.
     */
    private TextInputLayout[] tilPartes;                //Titulo de las partes
    private AutoCompleteTextView txtParte1;             //Parte 1 del componente
    private AutoCompleteTextView txtParte2;             //Parte 2 del componente
    private AutoCompleteTextView txtParte3;             //Parte 3 del componente
    /**
     * For type 18 this field holds the promotion index as text rather than a path; the promotion
     * spinner listener writes it here and into sImagen.
     */
    private AutoCompleteTextView txtParte4;             //Parte 4 del componente, ruta de la imagen
    /**
     * For types 10, 17 and 18 the visibility spinner writes its selected position into this field
     * as text.
     */
    private AutoCompleteTextView txtParte5;             //Parte 5 del componente, valor
    /**
     * Its selected position is used directly as the type code: the selection listener copies it
     * into oObjeto.iTDD, and onClick reads it to choose which media picker to open.
     */
    private Spinner cbxTipoArchivo;                     //Contiene los tipos de archivos
    private Spinner cbxTipoPromocion;                   //Contiene los tipos de promociones
    /**
     * Its position is stored in oObjeto.iVisible and mirrored as text in txtParte5.
     */
    private Spinner cbxMostrar;                         //Permite seleccionar si el objeto es visible
    private LinearLayout llParte4;                      //Contiene la parte 4
    private LinearLayout llParte5;                      //Contiene la parte 5
    /**
     * Replaced on every bindTitular. The listeners read this field when they fire rather than
     * keeping a copy, so each edit goes to the record currently bound to the row.
     */
    private ObjDetalle oObjeto;                         //Objeto de detalle
    private ImageView imaObjeto;                        //Imagen del objeto
    private ImageView imaEliminar;                      //Para eliminar el objeto

    /**
     * HItem receives the row layout first, then addComponentes looks up the child views; any view
     * not reached before an exception there stays null.
     */
    public HEditor(@NonNull LayoutInflater oInflador, ViewGroup oPadre) {
        super(oInflador, oPadre, R.layout.i_editor);
        addComponentes();
    }

    /**
     * Called once from the constructor. It caches every child view and points all click handling
     * at onClick.
     */
    @Override
    public void addComponentes() {
        super.addComponentes();
        try {
            //Pone el titulo de las partes
            tilPartes = new TextInputLayout[5];
            // findViewById returns null for an id it does not find; the failure only surfaces when
            // the listener setup below dereferences the field, and that lands in the catch.
            tilPartes[0] = itemView.findViewById(R.id.tilEdicionNombre);
            tilPartes[1] = itemView.findViewById(R.id.tilEdicionDescripcion);
            tilPartes[2] = itemView.findViewById(R.id.tilEdicionComentario);
            tilPartes[3] = itemView.findViewById(R.id.tilEdicionImagen);
            tilPartes[4] = itemView.findViewById(R.id.tilEdicionValor);
            //Accedo a los objetos
            txtParte1 = itemView.findViewById(R.id.txtEdicionNombre);
            txtParte2 = itemView.findViewById(R.id.txtEdicionDescripcion);
            txtParte3 = itemView.findViewById(R.id.txtEdicionComentario);
            txtParte4 = itemView.findViewById(R.id.txtEdicionImagen);
            txtParte5 = itemView.findViewById(R.id.txtEdicionValor);
            cbxMostrar = itemView.findViewById(R.id.cbxVisible);
            cbxTipoArchivo = itemView.findViewById(R.id.cbxTipoArchivo);
            cbxTipoPromocion = itemView.findViewById(R.id.cbxTipoPromocion);
            llParte4 = itemView.findViewById(R.id.llParte4);
            llParte5 = itemView.findViewById(R.id.llVisible);
            imaObjeto = itemView.findViewById(R.id.imaObjeto);
            imaEliminar = itemView.findViewById(R.id.imaEliminar);
            //Agrego el onclick
            txtParte1.setOnClickListener(this::onClick);
            txtParte2.setOnClickListener(this::onClick);
            txtParte3.setOnClickListener(this::onClick);
            txtParte4.setOnClickListener(this::onClick);
            txtParte5.setOnClickListener(this::onClick);
            imaObjeto.setOnClickListener(this::onClick);
            imaEliminar.setOnClickListener(this::onClick);
        }catch (Exception oE){
            // A failure is reported as a message instead of crashing the list, and every view
            // after the failing step is left unset.
            mMensajeExcepcion(oE.getMessage());
        }
    }

    @Override
    public void onClick(View oVista) {
        // The row itself and all five text fields lead to the same type-dependent action,
        // mAplicarEvento.
        if (oVista == itemView){
            mAplicarEvento();
        }else if(oVista == txtParte1){
            mAplicarEvento();
        }else if(oVista == txtParte2){
            mAplicarEvento();
        }else if(oVista == txtParte3){
            mAplicarEvento();
        }else if(oVista == txtParte4){
            mAplicarEvento();
        }else if(oVista == txtParte5){
            mAplicarEvento();
        }else if(oVista == imaObjeto){
            // Without an activity there is no fragment manager to show a dialog, so a click on the
            // image does nothing.
            if (oSesion.getoActivity() != null){
                FDOpcionImagen oDialogo = new FDOpcionImagen();
                oDialogo.setiTipoImagen(1);
                switch (cbxTipoArchivo.getSelectedItemPosition()){
                    case 4:
                    case 5:
                        // The record is put in the session before the dialog is shown, so it stays
                        // reachable through the session while the dialog is open.
                        oSesion.setoDetalle(oObjeto);
                        oDialogo.setsTipoMIME("image/*");
                        oDialogo.show(oSesion.getoActivity().getSupportFragmentManager(),recurso.sRutaImagen);
                        break;
                    case 7:
                        oSesion.setoDetalle(oObjeto);
                        oDialogo.setsTipoMIME("audio/*");
                        oDialogo.show(oSesion.getoActivity().getSupportFragmentManager(),recurso.sRutaImagen);
                        break;
                    case 8:
                        oSesion.setoDetalle(oObjeto);
                        oDialogo.setsTipoMIME("video/*");
                        oDialogo.show(oSesion.getoActivity().getSupportFragmentManager(),recurso.sRutaImagen);
                        break;
                    case 9:
                        oSesion.setoDetalle(oObjeto);
                        oDialogo.setsTipoMIME("application/*;text/*");
                        oDialogo.show(oSesion.getoActivity().getSupportFragmentManager(),recurso.sRutaImagen);
                        break;
                    case 25:
                        // Type 25 opens a carousel dialog that receives the record directly
                        // instead of through the session.
                        FDCarrusel oCarrusel = new FDCarrusel();
                        oCarrusel.setoObjeto(oObjeto);
                        oCarrusel.show(oSesion.getoActivity().getSupportFragmentManager(),recurso.sElegirImagen);
                        break;
                }
            }
        }else if(oVista == imaEliminar){
            // The row's adapter position is stored in the session before the confirmation dialog
            // appears, so the row to remove is recorded for the confirmation step.
            oSesion.setiPosicion(getAbsoluteAdapterPosition());
            FDConfirmar oEliminar = new FDConfirmar();
            oEliminar.setsMensaje(recurso.sEliminarPregunta);
            oEliminar.show(oSesion.getoActivity().getSupportFragmentManager(),recurso.sEliminarDetalle);
        }
    }

    /**Evento del clic*/
    private void mAplicarEvento(){
        // Requires bindTitular to have set oObjeto. Codes 5, 7, 9, 12 and 14 open the text in
        // sImagen as a web address; 1 and 11 only show a message; 17, 18 and 20 open the
        // promotion-type dialog; any other code does nothing.
        switch (oObjeto.iTDD){
            case 12:
                oSesion.getModelo().mVerSitioWeb(oObjeto.sImagen);
                break;
            case 1:
            case 11:
                mMensaje(recurso.sAbriendoAplicacion);
                break;
            case 5:
            case 7:
            case 9:
            case 14:
                oSesion.getModelo().mVerSitioWeb(oObjeto.sImagen);
                break;
            case 17:
            case 18:
            case 20:
                oSesion.getModelo().mQuitarTeclado(oSesion.getoActivity());
                FDTipoPromocion oPromocion = new FDTipoPromocion();
                // txtParte4 is handed to the dialog, which ties the promotion choice to the fourth
                // field.
                oPromocion.setTxtAutocompletar(txtParte4);
                oPromocion.show(oSesion.getoActivity().getSupportFragmentManager(), recurso.sTipoPromocion);
                break;
        }
    }

    /**Presenta los datos a la pantalla*/
    public void bindTitular(ObjDetalle oDetalle){
        try {
            // The record is stored before anything else because every helper called below reads
            // oObjeto.
            oObjeto = oDetalle;
            // setText does not fire the focus or key listeners, so filling the fields here does
            // not write anything back into the record.
            txtParte1.setText(oObjeto.sNombre);
            txtParte2.setText(oObjeto.sDescripcion);
            txtParte3.setText(oObjeto.sComentario);
            txtParte4.setText(oObjeto.sImagen);
            txtParte5.setText(oObjeto.sValor);
            // Each of these three helpers reads oObjeto.iTDD; the promotion and visibility helpers
            // install their listeners only for the types that use them.
            addEventoTipoArchivo();
            addEventoTipoPromocion();
            addEventoMostrar();
            //Si la imagen esta vacia la cambio
            if (oObjeto.sImagen.isEmpty()){
                imaObjeto.setImageResource(R.drawable.agregar_imagen);
            }else {
                Glide.with(oSesion.getoActivity()).load(oObjeto.sImagen).into(imaObjeto);
            }
            //Actualiza el objeto al editar las cajas de texto
            mCrearEventoTextView(txtParte1,1);
            mCrearEventoTextView(txtParte2,2);
            mCrearEventoTextView(txtParte3,3);
            mCrearEventoTextView(txtParte4,4);
            mCrearEventoTextView(txtParte5,5);
            //Aplica el componente
            mOcultar();
            mMostrar(oObjeto.iTDD);
        }catch (Exception oE){
            mMensajeExcepcion(oE.getMessage());
        }
    }

    /**Evento del tipo de archivo*/
    private void addEventoTipoArchivo(){
        // A new adapter is built on each bind from the a_tipo_archivo string array. The item order
        // defines the type codes, because the chosen position becomes iTDD.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(oSesion.getoActivity(),
                android.R.layout.simple_spinner_item,
                oSesion.getoActivity().getResources().getStringArray(R.array.a_tipo_archivo));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        cbxTipoArchivo.setAdapter(adapter);
        // Whenever the spinner reports a selection, the record's type is overwritten with that
        // position and the row is laid out again. Example: choosing the item at position 13 sets
        // iTDD to 13 and shows all five fields with day and time hints.
        cbxTipoArchivo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // This position equals the index i passed in, and it is stored as the type code
                // without any lookup.
                oObjeto.iTDD = adapterView.getSelectedItemPosition();
                mOcultar();
                mMostrar(oObjeto.iTDD);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {}
        });
        //Selecciona el anterior
        cbxTipoArchivo.setSelection(oObjeto.iTDD);
    }

    /**Evento de los tipos de promocion*/
    private void addEventoTipoPromocion(){
        // Only type 18 uses the promotion spinner, and for that type sImagen carries the chosen
        // promotion index as text.
        if (oObjeto.iTDD == 18){
            int iPosicion;
            try {
                // Text that is null or not an integer falls back to the first item. Example: "2"
                // selects item 2, while "abc" selects item 0.
                iPosicion = Integer.parseInt(oObjeto.sImagen);
            }catch (Exception oE){
                iPosicion = 0;
            }
            try {
                // An index at or past the item count is reset to 0. Example: "7" with four items
                // selects item 0.
                if (iPosicion >= cbxTipoPromocion.getAdapter().getCount()){
                    iPosicion = 0;
                }
            }catch (Exception oE){
                //Sin adaptador se conserva la posicion leida
            }
            //selecciono el tipo de promocion
            cbxTipoPromocion.setSelection(iPosicion);
            // Each selection relabels the quantity fields. Position 1 asks for a percentage in
            // txtParte2 and hides the third field's title; positions 2 and 3 ask for pieces to buy
            // and pieces discounted and show that title again; any other position keeps the
            // current labels.
            cbxTipoPromocion.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    switch (adapterView.getSelectedItemPosition()) {
                        case 1:
                            txtParte2.setHint(recurso.sPorcentaje);
                            tilPartes[2].setVisibility(View.GONE);
                            break;
                        case 2:
                        case 3:
                            txtParte2.setHint(R.string.piezas_comprar);
                            txtParte3.setHint(R.string.piezas_descuento);
                            tilPartes[2].setVisibility(View.VISIBLE);
                            break;
                        default:
                            break;
                    }
                    //Agrego el valor de la promocion
                    txtParte4.setText(String.valueOf(adapterView.getSelectedItemPosition()));
                    // The position is written both to txtParte4, which mMostrar leaves hidden for
                    // type 18, and to sImagen, so the record keeps the choice without a visible
                    // field.
                    oObjeto.sImagen = String.valueOf(adapterView.getSelectedItemPosition());
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }
    }

    /**Muestra el evento de seleccion de mostrar*/
    private void addEventoMostrar(){
        // Types 10, 17 and 18 are the ones for which mMostrar shows llParte5; for every other type
        // no visibility listener is installed here.
        if (oObjeto.iTDD == 10 || oObjeto.iTDD == 17
                || oObjeto.iTDD == 18){
            int iPosicion;
            try {
                // The stored visibility value is used directly as the spinner position.
                iPosicion = oObjeto.iVisible;
            }catch (Exception oE){
                iPosicion = 0;
            }
            try {
                if (iPosicion >= cbxTipoPromocion.getAdapter().getCount()){
                    iPosicion = 0;
                }
            }catch (Exception oE){
                //Sin adaptador se conserva la posicion leida
            }
            //selecciono si el objeto es visible
            cbxMostrar.setSelection(iPosicion);
            cbxMostrar.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // The choice is written to txtParte5 and iVisible. When nothing is selected,
                    // both become 0.
                    txtParte5.setText(String.valueOf(adapterView.getSelectedItemPosition()));
                    oObjeto.iVisible = adapterView.getSelectedItemPosition();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                    txtParte5.setText("0");
                    oObjeto.iVisible = 0;
                }
            });
        }
    }

    /**Crea los eventos por cada campo de texto*/
    private void mCrearEventoTextView(AutoCompleteTextView oCampo, final int iParte){
        //Evento de perdida de foco, agrego o actualizo los valores
        oCampo.setOnFocusChangeListener((volver, b) -> {
            // iParte maps 1 to sNombre, 2 to sDescripcion, 3 to sComentario, 4 to sImagen and 5 to
            // sValor, and any other number is ignored. The focus flag is not checked, so the text
            // is stored, trimmed, both when the field gains focus and when it loses it. Example: "
            // Casa " in part 1 becomes sNombre "Casa".
            switch (iParte){
                case 1:
                    oObjeto.sNombre = oCampo.getText().toString().trim();
                    break;
                case 2:
                    oObjeto.sDescripcion = oCampo.getText().toString().trim();
                    break;
                case 3:
                    oObjeto.sComentario = oCampo.getText().toString().trim();
                    break;
                case 4:
                    oObjeto.sImagen = oCampo.getText().toString().trim();
                    break;
                case 5:
                    oObjeto.sValor = oCampo.getText().toString().trim();
                    break;
            }
        });
        //Evento al presionar una tecla
        oCampo.setOnKeyListener((volver, i, keyEvent) -> {
            // Same mapping as the focus listener, applied on every key event the field receives.
            switch (iParte){
                case 1:
                    oObjeto.sNombre = oCampo.getText().toString().trim();
                    break;
                case 2:
                    oObjeto.sDescripcion = oCampo.getText().toString().trim();
                    break;
                case 3:
                    oObjeto.sComentario = oCampo.getText().toString().trim();
                    break;
                case 4:
                    oObjeto.sImagen = oCampo.getText().toString().trim();
                    break;
                case 5:
                    oObjeto.sValor = oCampo.getText().toString().trim();
                    break;
            }
            // Returning false leaves the key unconsumed, so the view still applies it. Key
            // listeners run before the view handles the key, so the text read here may lack the
            // latest keystroke; the focus listener above stores the finished text.
            return false;
        });
    }

    /**Oculta todos los controles, antes de mostrar*/
    private void mOcultar(){
        // Only the image, the five text fields and the two part containers are hidden. The titles
        // are left alone because mMostrar copies each field's visibility onto them, and the
        // spinners and the delete icon are not changed here.
        imaObjeto.setVisibility(View.GONE);
        txtParte1.setVisibility(View.GONE);
        txtParte2.setVisibility(View.GONE);
        txtParte3.setVisibility(View.GONE);
        txtParte4.setVisibility(View.GONE);
        txtParte5.setVisibility(View.GONE);
        llParte4.setVisibility(View.GONE);
        llParte5.setVisibility(View.GONE);
    }

    /**Muestra los controles del tipo de componente*/
    private void mMostrar(int iOpcion){
        //Configuracion estandar
        mConfiguracionEstandar(iOpcion);
        // The defaults from mConfiguracionEstandar must come first because several cases override
        // input types or adapters. A code with no case, such as 28, leaves every control that
        // mOcultar hid still hidden.
        switch (iOpcion){
            case 0:
            case 26:
            case 33:
                txtParte1.setVisibility(View.VISIBLE);
                txtParte2.setVisibility(View.VISIBLE);
                txtParte1.setHint(recurso.sTitulo);
                txtParte2.setHint(R.string.descripcion);
                break;
            case 1:
            case 11:
                txtParte1.setVisibility(View.VISIBLE);
                txtParte3.setVisibility(View.VISIBLE);
                txtParte4.setVisibility(View.VISIBLE);
                txtParte1.setHint(recurso.sNombre);
                txtParte3.setHint(R.string.telefono);
                txtParte4.setHint(R.string.correo);
                //Filtros en la caja de edicion
                txtParte3.setInputType(InputType.TYPE_CLASS_PHONE);
                txtParte4.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
            case 2:
            case 3:
            case 6:
                txtParte1.setVisibility(View.VISIBLE);
                txtParte2.setVisibility(View.VISIBLE);
                txtParte1.setHint(recurso.sNombre);
                txtParte2.setHint(R.string.descripcion);
                break;
            case 4:
                txtParte1.setVisibility(View.VISIBLE);
                txtParte2.setVisibility(View.VISIBLE);
                txtParte4.setVisibility(View.VISIBLE);
                imaObjeto.setVisibility(View.VISIBLE);
                txtParte1.setHint(recurso.sTitulo);
                txtParte2.setHint(R.string.descripcion);
                txtParte4.setHint(recurso.sRutaImagen);
                break;
            case 5:
                txtParte4.setVisibility(View.VISIBLE);
                imaObjeto.setVisibility(View.VISIBLE);
                txtParte4.setHint(recurso.sRutaImagen);
                break;
            case 7:
                txtParte1.setVisibility(View.VISIBLE);
                txtParte4.setVisibility(View.VISIBLE);
                imaObjeto.setVisibility(View.VISIBLE);
                txtParte1.setHint(recurso.sTitulo);
                txtParte4.setHint(R.string.ruta_audio);
                break;
            case 8:
                txtParte1.setVisibility(View.VISIBLE);
                txtParte2.setVisibility(View.VISIBLE);
                txtParte4.setVisibility(View.VISIBLE);
                imaObjeto.setVisibility(View.VISIBLE);
                txtParte1.setHint(recurso.sTitulo);
                txtParte2.setHint(R.string.descripcion);
                txtParte4.setHint(R.string.ruta_video);
                break;
            case 9:
                txtParte1.setVisibility(View.VISIBLE);
                txtParte4.setVisibility(View.VISIBLE);
                imaObjeto.setVisibility(View.VISIBLE);
                txtParte1.setHint(recurso.sTitulo);
                txtParte4.setHint(R.string.ruta_archivo);
                break;
            case 10:
                txtParte1.setVisibility(View.VISIBLE);
                txtParte2.setVisibility(View.VISIBLE);
                llParte5.setVisibility(View.VISIBLE);
                txtParte1.setHint(R.string.costo);
                txtParte2.setHint(recurso.sComentarios);
                //Filtros en la caja de edicion
                txtParte1.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                // txtParte5 stays hidden for type 10 but is made numeric, since the visibility
                // spinner writes its position into it.
                txtParte5.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case 12:
                txtParte1.setVisibility(View.VISIBLE);
                txtParte2.setVisibility(View.VISIBLE);
                txtParte4.setVisibility(View.VISIBLE);
                txtParte1.setHint(recurso.sNombre);
                txtParte2.setHint(R.string.direccion);
                txtParte4.setHint(R.string.ubicacion);
                break;
            case 13: {
                txtParte1.setVisibility(View.VISIBLE);
                txtParte2.setVisibility(View.VISIBLE);
                txtParte3.setVisibility(View.VISIBLE);
                txtParte4.setVisibility(View.VISIBLE);
                txtParte5.setVisibility(View.VISIBLE);
                txtParte1.setHint(R.string.dia);
                txtParte2.setHint(R.string.hora_inicial);
                txtParte3.setHint(R.string.hora_final);
                txtParte4.setHint(R.string.hora_inicial);
                txtParte5.setHint(R.string.hora_final);
                //Filtros en la caja de edicion
                txtParte2.setInputType(InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_TIME);
                txtParte3.setInputType(InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_TIME);
                txtParte4.setInputType(InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_TIME);
                txtParte5.setInputType(InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_TIME);
                //Lista de dias para autocompletar
                ArrayAdapter<String> oDias = new ArrayAdapter<>(oSesion.getoActivity(),
                        android.R.layout.simple_dropdown_item_1line,
                        txtParte1.getResources().getStringArray(R.array.a_dias));
                // This day-name adapter replaces the suggestion adapter that
                // mConfiguracionEstandar gave txtParte1.
                txtParte1.setAdapter(oDias);
                break;
            }
            case 14:
                txtParte1.setVisibility(View.VISIBLE);
                txtParte2.setVisibility(View.VISIBLE);
                txtParte4.setVisibility(View.VISIBLE);
                txtParte1.setHint(recurso.sNombre);
                txtParte2.setHint(R.string.descripcion);
                txtParte4.setHint(R.string.link);
                break;
            case 15:
                txtParte1.setVisibility(View.VISIBLE);
                txtParte2.setVisibility(View.VISIBLE);
                txtParte3.setVisibility(View.VISIBLE);
                txtParte1.setHint(R.string.categoria);
                txtParte2.setHint(recurso.sNombre);
                txtParte3.setHint(R.string.precio);
                //Filtros en la caja
                txtParte3.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                break;
            case 16:
                txtParte1.setVisibility(View.VISIBLE);
                txtParte2.setVisibility(View.VISIBLE);
                txtParte3.setVisibility(View.VISIBLE);
                txtParte4.setVisibility(View.VISIBLE);
                txtParte1.setHint(recurso.sNombre);
                txtParte2.setHint(R.string.descripcion);
                txtParte3.setHint(R.string.parametro);
                txtParte4.setHint(R.string.link);
                break;
            case 17:
                txtParte1.setVisibility(View.VISIBLE);
                txtParte2.setVisibility(View.VISIBLE);
                txtParte3.setVisibility(View.VISIBLE);
                txtParte4.setVisibility(View.VISIBLE);
                llParte5.setVisibility(View.VISIBLE);
                txtParte1.setHint(R.string.cantidad_disponible);
                txtParte2.setHint(R.string.unidad_medida);
                txtParte3.setHint(R.string.caracteristicas);
                txtParte4.setHint(R.string.caracteristicas);
                //Filtros en la caja de edicion
                txtParte1.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                // The fourth field is set back to plain text, dropping the URI variation from the
                // defaults.
                txtParte4.setInputType(InputType.TYPE_CLASS_TEXT);
                txtParte5.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case 18:
                txtParte1.setVisibility(View.VISIBLE);
                txtParte2.setVisibility(View.VISIBLE);
                txtParte3.setVisibility(View.VISIBLE);
                // llParte4 is shown instead of txtParte4, so the fourth title stays hidden; the
                // promotion spinner fills txtParte4 and sImagen instead.
                llParte4.setVisibility(View.VISIBLE);
                llParte5.setVisibility(View.VISIBLE);
                //Agrego el titulo de los componentes
                txtParte1.setHint(R.string.descripcion);
                txtParte2.setHint(R.string.cantidad);
                txtParte3.setHint(R.string.cantidad);
                txtParte4.setHint(R.string.tipo_promocion);
                txtParte2.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                txtParte3.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                txtParte4.setInputType(InputType.TYPE_CLASS_NUMBER);
                txtParte5.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case 19:
                txtParte1.setVisibility(View.VISIBLE);
                txtParte2.setVisibility(View.VISIBLE);
                txtParte3.setVisibility(View.VISIBLE);
                txtParte4.setVisibility(View.VISIBLE);
                txtParte5.setVisibility(View.VISIBLE);
                txtParte1.setHint(R.string.pregunta);
                txtParte2.setHint(R.string.respuestas);
                txtParte3.setHint(R.string.limites);
                txtParte4.setHint(R.string.obligatorio);
                txtParte5.setHint(R.string.tipo_componente);
                //Filtros en la caja de edicion
                txtParte4.setInputType(InputType.TYPE_CLASS_NUMBER);
                txtParte5.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case 20:
                txtParte1.setVisibility(View.VISIBLE);
                txtParte1.setHint(recurso.sTitulo);
                break;
            case 21:
                txtParte1.setVisibility(View.VISIBLE);
                txtParte2.setVisibility(View.VISIBLE);
                txtParte4.setVisibility(View.VISIBLE);
                txtParte5.setVisibility(View.VISIBLE);
                txtParte1.setHint(recurso.sNombre);
                txtParte2.setHint(R.string.descripcion);
                txtParte4.setHint(recurso.sRutaImagen);
                txtParte5.setHint(R.string.editable);
                //Filtros en la caja de edicion
                txtParte5.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case 22:
                txtParte1.setVisibility(View.VISIBLE);
                txtParte2.setVisibility(View.VISIBLE);
                txtParte3.setVisibility(View.VISIBLE);
                txtParte4.setVisibility(View.VISIBLE);
                txtParte5.setVisibility(View.VISIBLE);
                txtParte1.setHint(R.string.relacional);
                txtParte2.setHint(R.string.relacional);
                txtParte3.setHint(R.string.relacional);
                txtParte4.setHint(R.string.relacional);
                txtParte5.setHint(R.string.relacional);
                //Filtros en la caja
                txtParte4.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case 23:
                txtParte1.setVisibility(View.VISIBLE);
                txtParte2.setVisibility(View.VISIBLE);
                txtParte3.setVisibility(View.VISIBLE);
                txtParte4.setVisibility(View.VISIBLE);
                txtParte5.setVisibility(View.VISIBLE);
                //Agrego el titulo de los componentes
                txtParte1.setHint(recurso.sTitulo);
                txtParte2.setHint(R.string.respuestas);
                txtParte3.setHint(recurso.sComentarios);
                txtParte4.setHint(recurso.sRutaImagen);
                txtParte5.setHint(recurso.sNombre);
                break;
            case 24:
                txtParte1.setVisibility(View.VISIBLE);
                txtParte4.setVisibility(View.VISIBLE);
                txtParte1.setHint(recurso.sNombre);
                txtParte4.setHint(R.string.link);
                break;
            case 25:
                txtParte1.setVisibility(View.VISIBLE);
                txtParte2.setVisibility(View.VISIBLE);
                txtParte3.setVisibility(View.VISIBLE);
                txtParte4.setVisibility(View.VISIBLE);
                txtParte5.setVisibility(View.VISIBLE);
                // Type 25 shows the image and all five fields as URI inputs; a click on the image
                // opens the carousel dialog in onClick.
                imaObjeto.setVisibility(View.VISIBLE);
                txtParte1.setHint(recurso.sRutaImagen);
                txtParte2.setHint(recurso.sRutaImagen);
                txtParte3.setHint(recurso.sRutaImagen);
                txtParte4.setHint(recurso.sRutaImagen);
                txtParte5.setHint(recurso.sRutaImagen);
                //Filtros en la caja
                txtParte1.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
                txtParte2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
                txtParte3.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
                txtParte4.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
                txtParte5.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
                break;
            case 27:
                txtParte1.setVisibility(View.VISIBLE);
                txtParte2.setVisibility(View.VISIBLE);
                txtParte3.setVisibility(View.VISIBLE);
                txtParte4.setVisibility(View.VISIBLE);
                txtParte5.setVisibility(View.VISIBLE);
                txtParte1.setHint(R.string.perfil);
                txtParte2.setHint(R.string.contenido);
                txtParte3.setHint(R.string.detalle);
                txtParte4.setHint(recurso.sComentarios);
                txtParte5.setHint(R.string.tipo_componente);
                //Filtros en la caja
                txtParte4.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case 31:
            case 32:
                txtParte1.setVisibility(View.VISIBLE);
                txtParte2.setVisibility(View.VISIBLE);
                txtParte3.setVisibility(View.VISIBLE);
                txtParte4.setVisibility(View.VISIBLE);
                txtParte5.setVisibility(View.VISIBLE);
                txtParte1.setHint(R.string.relacional);
                txtParte2.setHint(recurso.sComentarios);
                txtParte3.setHint(recurso.sComentarios);
                txtParte4.setHint(recurso.sComentarios);
                txtParte5.setHint(recurso.sComentarios);
                //Filtros en la caja
                txtParte4.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            default:
                break;
        }
        // The record's type is set to the code just laid out, so the click action in
        // mAplicarEvento and the next bind follow this layout.
        oObjeto.iTDD = iOpcion;
        //Pone visible los titulos
        tilPartes[0].setVisibility(txtParte1.getVisibility());
        tilPartes[1].setVisibility(txtParte2.getVisibility());
        tilPartes[2].setVisibility(txtParte3.getVisibility());
        tilPartes[3].setVisibility(txtParte4.getVisibility());
        tilPartes[4].setVisibility(txtParte5.getVisibility());
    }

    /**Establece la configuracion por defecto*/
    private void mConfiguracionEstandar(int iTipo){
        // This empty list is kept only when no activity exists; otherwise it is replaced by the
        // list from MDetalle.
        ArrayList<ArrayAdapter<String>> lstAdaptador = new ArrayList<>();
        if (oSesion.getoActivity() != null){
            // MDetalle returns one suggestion adapter per field for the record's iPer value and
            // this type. The list must hold at least five entries, or get(4) below throws.
            lstAdaptador = MDetalle.getInstance(itemView.getContext()).mListaCompletar(oSesion.getoActivity(),oObjeto.iPer,iTipo);
        }else {
            // Five null entries keep the indexes 0 to 4 valid and leave every field without
            // suggestions.
            lstAdaptador.add(null);
            lstAdaptador.add(null);
            lstAdaptador.add(null);
            lstAdaptador.add(null);
            lstAdaptador.add(null);
        }
        txtParte1.setAdapter(lstAdaptador.get(0));
        txtParte2.setAdapter(lstAdaptador.get(1));
        txtParte3.setAdapter(lstAdaptador.get(2));
        txtParte4.setAdapter(lstAdaptador.get(3));
        txtParte5.setAdapter(lstAdaptador.get(4));
        //Filtros en la caja de edicion
        txtParte1.setInputType(InputType.TYPE_CLASS_TEXT);
        txtParte2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        txtParte3.setInputType(InputType.TYPE_CLASS_TEXT);
        txtParte4.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
        txtParte5.setInputType(InputType.TYPE_CLASS_TEXT);
    }
}
