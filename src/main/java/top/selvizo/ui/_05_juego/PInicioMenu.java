/*
 * Sets up the four main menu options (play, shop, catalogue and group), each a caption plus an
 * icon found in the given root view. The constructor only looks the views up and applies the
 * account's text size, icon size and caption option; it attaches no listeners. The public
 * mFondoOff overload marks one option as selected: it resets all eight views to the off background
 * and then gives the chosen pair the on background.
 */
package top.selvizo.ui._05_juego;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import top.selvizo.activity.R;

public class PInicioMenu {
    //Atributos ------------------------------------------------------------------------------------
   private final View view;
    /**
     * Shared state read only while the constructor runs, for the user's text size and the
     * account's font and caption options.
     */
    private final EJuego estado;
    //atributos de la interfaz
    //menu principal
    TextView lblMenuJugar, lblTienda, lblCatalago,lblGrupo;
    ImageView imaMenuJugar, imaTienda, imaCatalago,imaGrupo;

    //Constructor ----------------------------------------------------------------------------------
    public PInicioMenu(View view,EJuego estado){
        this.view = view;
        this.estado=estado;
        addComponenetes();
    }

    //Metodos -------------------------------------------------------------------------------------
    private void addComponenetes(){
        //componentes específicos
        //textos
        lblMenuJugar =  view.findViewById(R.id.lblMenuJugar);
        lblTienda =  view.findViewById(R.id.lblTienda);
        lblCatalago =  view.findViewById(R.id.lblCatalago);
        lblGrupo =  view.findViewById(R.id.lblGrupo);
        //imagenes
        imaMenuJugar =  view.findViewById(R.id.imaMenuJugar);
        imaTienda =  view.findViewById(R.id.imaTienda);
        imaCatalago =  view.findViewById(R.id.imaCatalago);
        imaGrupo =  view.findViewById(R.id.imaGrupo);

        mConfiguracionFuente();
    }

    private  void mConfiguracionFuente(){
        //manejar FUENTE ---------------------------------------------------------
        //descripción
        lblMenuJugar.setTextSize(this.estado.oUsuarioActivo.getiLetraD());
        lblTienda.setTextSize(this.estado.oUsuarioActivo.getiLetraD());
        lblCatalago.setTextSize(this.estado.oUsuarioActivo.getiLetraD());
        lblGrupo.setTextSize(this.estado.oUsuarioActivo.getiLetraD());

        //imagenes de cada opción -> dependiendo del tamaño
        switch (this.estado.oUsuarioActivo.oCuenta.iFuente){
            case 0:{
                imaMenuJugar.setImageResource(R.drawable.i_juego_jugar_24);
                imaTienda.setImageResource(R.drawable.i_juego_tienda_24);
                imaCatalago.setImageResource(R.drawable.i_juego_catalago_24);
                imaGrupo.setImageResource(R.drawable.i_juego_grupo_24);
                break;
            }
            case 1:{
                imaMenuJugar.setImageResource(R.drawable.i_juego_jugar_32);
                imaTienda.setImageResource(R.drawable.i_juego_tienda_32);
                imaCatalago.setImageResource(R.drawable.i_juego_catalago_32);
                imaGrupo.setImageResource(R.drawable.i_juego_grupo_32);
                break;
            }
            case 2:{
                imaMenuJugar.setImageResource(R.drawable.i_juego_jugar_40);
                imaTienda.setImageResource(R.drawable.i_juego_tienda_40);
                imaCatalago.setImageResource(R.drawable.i_juego_catalago_40);
                imaGrupo.setImageResource(R.drawable.i_juego_grupo_40);
                break;
            }
            case 3:{
                imaMenuJugar.setImageResource(R.drawable.i_juego_jugar_48);
                imaTienda.setImageResource(R.drawable.i_juego_tienda_48);
                imaCatalago.setImageResource(R.drawable.i_juego_catalago_48);
                imaGrupo.setImageResource(R.drawable.i_juego_grupo_48);
                break;
            }
        }

        //mostrar o no texto de descripción de acuerdo a la opción
        if(this.estado.oUsuarioActivo.oCuenta.iTexto==0){
            lblMenuJugar.setVisibility(View.GONE);
            lblTienda.setVisibility(View.GONE);
            lblCatalago.setVisibility(View.GONE);
        }else{
            lblMenuJugar.setVisibility(View.VISIBLE);
            lblTienda.setVisibility(View.VISIBLE);
            lblCatalago.setVisibility(View.VISIBLE);
        }
    }

    //configurar fondo
    private  void mFondoOff(){
        lblMenuJugar.setBackgroundResource(R.drawable.f_menu_off);
        lblTienda.setBackgroundResource(R.drawable.f_menu_off);
        lblCatalago.setBackgroundResource(R.drawable.f_menu_off);
        lblGrupo.setBackgroundResource(R.drawable.f_menu_off);

        imaMenuJugar.setBackgroundResource(R.drawable.f_menu_off);
        imaTienda.setBackgroundResource(R.drawable.f_menu_off);
        imaCatalago.setBackgroundResource(R.drawable.f_menu_off);
        imaGrupo.setBackgroundResource(R.drawable.f_menu_off);
    }

    /**
     * Resetting must come first: in the other order the reset would also switch off the pair just
     * marked on. Both arguments are used directly, so null ends in a NullPointerException, and
     * views outside the eight still get the on background.
     */
    public void mFondoOff (TextView texto, ImageView imagen){
        //refrescar a modo default
        this.mFondoOff();
        //colocar la imagen y el texto en modo activo
        imagen.setBackgroundResource(R.drawable.f_menu_on);
        texto.setBackgroundResource(R.drawable.f_menu_on);
    }
}
